package jc.lib.lang;

import java.util.Objects;

public abstract class JcUArray {
	private JcUArray() {}

	/** True if pArray holds an item equal to pItem. */
	public static <T> boolean contains(final T pItem, final T[] pArray) {
		for (final T t : pArray) {
			if (Objects.equals(t, pItem)) return true;
		}
		return false;
	}

	/** The element at pIndex, or null if pIndex lies outside pArray. */
	public static <T> T get(final T[] pArray, final int pIndex) {
		if (pIndex < 0 || pIndex >= pArray.length) return null;
		return pArray[pIndex];
	}

	/** Index of the first occurrence of pNeedle in pHaystack, or -1. */
	public static int indexOf(final byte[] pNeedle, final byte[] pHaystack) {
		outer: for (int i = 0; i <= pHaystack.length - pNeedle.length; i++) {
			for (int j = 0; j < pNeedle.length; j++) {
				if (pHaystack[i + j] != pNeedle[j]) continue outer;
			}
			return i;
		}
		return -1;
	}

}
