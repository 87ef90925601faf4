package jc.lib.collection.iterable;

import jc.lib.lang.JcULambda;

/** A list delta entry that also tells whether old and new value are equal per a comparator. */
public class JcExtendedListDelta<T> extends JcListDelta<T> {

	/** True only for an EQUAL entry whose old and new value the comparator finds equal; false means changed. */
	public final boolean mValuesEqual;

	public JcExtendedListDelta(final T pOldValue, final T pNewValue, final JcListDeltaType pType, final boolean pValuesEqual) {
		super(pOldValue, pNewValue, pType);
		this.mValuesEqual = pValuesEqual;
	}

	public static <T> JcExtendedListDelta<T> of(final JcListDelta<T> pDelta, final JcULambda.JcLambda_TTrBool<T> pComparator) {
		// The comparator runs only for EQUAL entries, so it never gets the null side of an added
		// or missing value.
		final boolean equal = pDelta.mType == JcListDeltaType.EQUAL && pComparator.run(pDelta.mOldValue, pDelta.mNewValue);
		return new JcExtendedListDelta<>(pDelta.mOldValue, pDelta.mNewValue, pDelta.mType, equal);
	}

	@Override
	public String toString() {
		// Marks EQUAL entries whose values differ, e.g. "EQUAL: a -> b (changed)".
		return super.toString() + (this.mType == JcListDeltaType.EQUAL && !this.mValuesEqual ? " (changed)" : "");
	}

}
