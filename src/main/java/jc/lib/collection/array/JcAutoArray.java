package jc.lib.collection.array;

import java.util.Arrays;

/** Array that grows on set(); getSafe() gives the default value for indexes never set. */
public class JcAutoArray<T> {
	private Object[]	mItems;
	private int			mMaxIndex	= -1;
	private T			mDefaultSafeReturnValue;

	public JcAutoArray(final int pInitialCapacity) {
		// A negative capacity is treated as 0.
		mItems = new Object[Math.max(pInitialCapacity, 0)];
	}

	public void setDefaultSafeReturnValue(final T pValue) {
		mDefaultSafeReturnValue = pValue;
	}

	public void set(final int pIndex, final T pValue) {
		// Grows to at least double the length. With length 4, set(10) grows to 11 and set(5) grows
		// to 8. A negative index throws.
		if (pIndex >= mItems.length) mItems = Arrays.copyOf(mItems, Math.max(pIndex + 1, mItems.length * 2));
		mItems[pIndex] = pValue;
		// Never decreases, even when null is set.
		if (pIndex > mMaxIndex) mMaxIndex = pIndex;
	}

	@SuppressWarnings("unchecked")
	public T getSafe(final int pIndex) {
		// A stored null counts as unset.
		if (pIndex < 0 || pIndex >= mItems.length || mItems[pIndex] == null) return mDefaultSafeReturnValue;
		return (T) mItems[pIndex];
	}

	/** Highest index set so far, -1 if none. */
	public int getMaxIndex() {
		return mMaxIndex;
	}
}
