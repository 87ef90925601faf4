package jc.lib.math;

public final class JcUMath {
	private JcUMath() {}

	/** True if pValue lies within pTolerance of pTarget, both ends included. */
	public static boolean isCloseTo(final int pValue, final int pTarget, final int pTolerance) {
		// A negative tolerance is never met.
		return Math.abs(pValue - pTarget) <= pTolerance;
	}

	/** True if pMin <= pValue <= pMax. */
	public static boolean isOnRange(final int pValue, final int pMin, final int pMax) {
		// If pMin > pMax, no value is on range.
		return pMin <= pValue && pValue <= pMax;
	}
}
