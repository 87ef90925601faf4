package jc.lib.math.evaluation;

/**
 * Running min and max over long samples.
 */
public class JcSimpleEval_long {
	private long	mMin	= Long.MAX_VALUE;
	private long	mMax	= Long.MIN_VALUE;

	public JcSimpleEval_long() {}

	/**
	 * Two separate ifs, so the first sample sets both min and max.
	 */
	public void addSample(final long pValue) {
		if (pValue < this.mMin) this.mMin = pValue;
		if (pValue > this.mMax) this.mMax = pValue;
	}
	/** Long.MAX_VALUE before the first sample. */
	public long getMin() {
		return this.mMin;
	}
	/** Long.MIN_VALUE before the first sample. */
	public long getMax() {
		return this.mMax;
	}
}
