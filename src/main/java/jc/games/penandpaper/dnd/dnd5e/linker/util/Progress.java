package jc.games.penandpaper.dnd.dnd5e.linker.util;

/**
 * Counts units done out of a total.
 */
public class Progress {
	private final long mTotal;
	private long mDone = 0;

	public Progress(final long pTotal) {
		mTotal = pTotal;
	}

	public void incDone(final long pUnits) {
		mDone += pUnits;
	}

	/**
	 * @return 0 to 100
	 */
	public float getPercentDone() {
		// 3 of 4 gives 75.0. A total of 0 gives Infinity, or NaN when nothing is done.
		return 100f * mDone / mTotal;
	}

}
