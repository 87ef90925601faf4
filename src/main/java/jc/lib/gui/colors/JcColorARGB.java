package jc.lib.gui.colors;

import java.awt.Color;

/**
 * Mutable ARGB color, channels 0..255. Natural order is by packed ARGB value.
 */
public class JcColorARGB implements Comparable<JcColorARGB> {
	public int	Alpha;
	public int	Red;
	public int	Green;
	public int	Blue;

	public JcColorARGB() {}
	public JcColorARGB(final int pArgb) {
		setArgb(pArgb);
	}
	public JcColorARGB(final int pAlpha, final int pRed, final int pGreen, final int pBlue) {
		this.Alpha = pAlpha;
		this.Red = pRed;
		this.Green = pGreen;
		this.Blue = pBlue;
	}

	public void setArgb(final int pArgb) {
		// The mask keeps each channel in 0..255, even for a negative argb: 0x80FF0000 gives 128,
		// 255, 0, 0.
		this.Alpha = (pArgb >>> 24) & 0xFF;
		this.Red = (pArgb >>> 16) & 0xFF;
		this.Green = (pArgb >>> 8) & 0xFF;
		this.Blue = pArgb & 0xFF;
	}
	public int getArgb() {
		// Assumes channels in 0..255; a larger value spills into the next channel.
		return this.Alpha << 24 | this.Red << 16 | this.Green << 8 | this.Blue;
	}

	public Color toColor() {
		// Throws IllegalArgumentException if any channel is outside 0..255.
		return new Color(this.Red, this.Green, this.Blue, this.Alpha);
	}

	/** True if every channel of pColor lies within +-pTolerance's channel of this color. */
	public boolean canTolerate(final JcColorARGB pColor, final JcColorARGB pTolerance) {
		return Math.abs(this.Alpha - pColor.Alpha) <= pTolerance.Alpha
				&& Math.abs(this.Red - pColor.Red) <= pTolerance.Red
				&& Math.abs(this.Green - pColor.Green) <= pTolerance.Green
				&& Math.abs(this.Blue - pColor.Blue) <= pTolerance.Blue;
	}

	@Override public int compareTo(final JcColorARGB pOther) {
		// Compares as signed ints, so alpha 128 or more sorts before lower alpha: 0x80000000 <
		// 0x7F000000.
		return Integer.compare(getArgb(), pOther.getArgb());
	}
	@Override public boolean equals(final Object pObj) {
		// Equal by packed value, matching hashCode and compareTo.
		return pObj instanceof JcColorARGB && ((JcColorARGB) pObj).getArgb() == getArgb();
	}
	@Override public int hashCode() {
		return getArgb();
	}
	@Override public String toString() {
		return "ARGB(" + this.Alpha + "," + this.Red + "," + this.Green + "," + this.Blue + ")";
	}
}
