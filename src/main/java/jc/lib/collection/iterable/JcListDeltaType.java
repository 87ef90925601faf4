package jc.lib.collection.iterable;

/** Kind of a list delta entry. */
public enum JcListDeltaType {
	/** only in the old list (removed) */
	OLD_MISSING,
	/** in both lists */
	EQUAL,
	/** only in the new list (added) */
	NEW_ADDED,
}
