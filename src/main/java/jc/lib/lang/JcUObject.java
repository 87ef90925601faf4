package jc.lib.lang;

public abstract class JcUObject {
	private JcUObject() {}

	/** Null-safe compareTo: null sorts before any value, two nulls are equal. */
	public static <T extends Comparable<T>> int compareTo(final T pO1, final T pO2) {
		if (pO1 == pO2) return 0;
		if (pO1 == null) return -1;
		if (pO2 == null) return 1;
		return pO1.compareTo(pO2);
	}

}
