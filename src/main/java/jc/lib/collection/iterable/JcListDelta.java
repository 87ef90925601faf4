package jc.lib.collection.iterable;

/** One entry of a delta between an old and a new list. mOldValue is null for NEW_ADDED, mNewValue for OLD_MISSING. */
public class JcListDelta<T> {

	public final T					mOldValue;
	public final T					mNewValue;
	public final JcListDeltaType	mType;

	public JcListDelta(final T pOldValue, final T pNewValue, final JcListDeltaType pType) {
		this.mOldValue = pOldValue;
		this.mNewValue = pNewValue;
		this.mType = pType;
	}

	@Override
	public String toString() {
		// E.g. "NEW_ADDED: null -> x". Null sides are printed as "null".
		return this.mType + ": " + this.mOldValue + " -> " + this.mNewValue;
	}

}
