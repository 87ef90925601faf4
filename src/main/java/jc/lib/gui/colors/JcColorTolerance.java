package jc.lib.gui.colors;

/**
 * Inclusive min/max range per channel.
 */
public class JcColorTolerance {
	private final int	mAlphaMin, mAlphaMax;
	private final int	mRedMin, mRedMax;
	private final int	mGreenMin, mGreenMax;
	private final int	mBlueMin, mBlueMax;

	public JcColorTolerance(final int pAlphaMin, final int pAlphaMax, final int pRedMin, final int pRedMax, final int pGreenMin, final int pGreenMax, final int pBlueMin, final int pBlueMax) {
		this.mAlphaMin = pAlphaMin;
		this.mAlphaMax = pAlphaMax;
		this.mRedMin = pRedMin;
		this.mRedMax = pRedMax;
		this.mGreenMin = pGreenMin;
		this.mGreenMax = pGreenMax;
		this.mBlueMin = pBlueMin;
		this.mBlueMax = pBlueMax;
	}

	/** True if every channel of pColor lies within its range (bounds included). */
	public boolean accept(final JcColorARGB pColor) {
		// Red 100..150 accepts 100 and 150. A min above its max rejects every color.
		return in(pColor.Alpha, this.mAlphaMin, this.mAlphaMax)
				&& in(pColor.Red, this.mRedMin, this.mRedMax)
				&& in(pColor.Green, this.mGreenMin, this.mGreenMax)
				&& in(pColor.Blue, this.mBlueMin, this.mBlueMax);
	}
	private static boolean in(final int pValue, final int pMin, final int pMax) {
		return pMin <= pValue && pValue <= pMax;
	}
}
