package jc.lib.lang.string;

import jc.lib.collection.list.JcList_int;

public abstract class JcUString {
	private JcUString() {}

	/** Number of (non-overlapping) occurrences of pSub in pText. */
	public static int countSubstrings(final String pText, final String pSub) {
		// An empty pSub would never advance the search.
		if (pSub.isEmpty()) return 0;
		int count = 0;
		int pos = pText.indexOf(pSub);
		while (pos >= 0) {
			count++;
			// Continues after the match, so "aaaa" holds "aa" twice, not three times.
			pos = pText.indexOf(pSub, pos + pSub.length());
		}
		return count;
	}

	/** Start index of the first pNeedle at or after pFrom, or -1. Ignores case unless pCaseSensitive. */
	public static int findAfter(final char[] pHaystack, final int pFrom, final String pNeedle, final boolean pCaseSensitive) {
		// Stops at the last index where the whole needle still fits. An empty needle matches at
		// max(pFrom, 0).
		for (int i = Math.max(pFrom, 0); i <= pHaystack.length - pNeedle.length(); i++) {
			if (matchesAt(pHaystack, i, pNeedle, pCaseSensitive)) return i;
		}
		return -1;
	}

	/** Start index of the last pNeedle starting at or before pFrom, or -1. Ignores case unless pCaseSensitive. */
	public static int findBefore(final char[] pHaystack, final int pFrom, final String pNeedle, final boolean pCaseSensitive) {
		// Starts no later than the last index where the needle fits, so a pFrom past the end is
		// allowed.
		for (int i = Math.min(pFrom, pHaystack.length - pNeedle.length()); i >= 0; i--) {
			if (matchesAt(pHaystack, i, pNeedle, pCaseSensitive)) return i;
		}
		return -1;
	}

	/** Adds the start index of every (non-overlapping) occurrence of pNeedle in pHaystack to pResult, ignoring case. */
	public static void findLocations(final JcList_int pResult, final char[] pHaystack, final String pNeedle) {
		// An empty needle would match at the same index forever.
		if (pNeedle.isEmpty()) return;
		int pos = findAfter(pHaystack, 0, pNeedle, false);
		while (pos >= 0) {
			pResult.addItem(pos);
			pos = findAfter(pHaystack, pos + pNeedle.length(), pNeedle, false);
		}
	}

	/**
	 * Callers must keep pIndex + pNeedle.length() within pHaystack.
	 */
	private static boolean matchesAt(final char[] pHaystack, final int pIndex, final String pNeedle, final boolean pCaseSensitive) {
		for (int j = 0; j < pNeedle.length(); j++) {
			final char h = pHaystack[pIndex + j];
			final char n = pNeedle.charAt(j);
			if (h == n) continue;
			if (!pCaseSensitive && Character.toLowerCase(h) == Character.toLowerCase(n)) continue;
			return false;
		}
		return true;
	}

	/** Text between the first pStart and the next pEnd after it, or null if either is missing. */
	public static String getBetween(final String pText, final String pStart, final String pEnd) {
		// pEnd is searched only after pStart; e.g. "a[b]c" with "[" and "]" gives "b".
		final int start = pText.indexOf(pStart);
		if (start < 0) return null;
		final int from = start + pStart.length();
		final int end = pText.indexOf(pEnd, from);
		if (end < 0) return null;
		return pText.substring(from, end);
	}

	/** Indents every line after the first by one tab. */
	public static String indentSubLines(final String pText) {
		// Line breaks are unified to \n first, so the result contains no \r.
		return toNLineBreak(pText).replace("\n", "\n\t");
	}

	/** True for an optionally signed decimal number such as "12", "-3" or "1.5". */
	public static boolean isNumeric(final String pText) {
		// Digits are required on both sides of the point: ".5", "5." and "1e3" are false.
		return pText != null && pText.matches("[+-]?\\d+(\\.\\d+)?");
	}

	/** True if pText is non-null and not empty. */
	public static boolean isValid(final String pText) {
		return pText != null && !pText.isEmpty();
	}

	/** Splits at every line break (\r\n, \r or \n). Empty lines, including a trailing one, are kept. */
	public static String[] toLines(final String pText) {
		// \r\n comes first so it counts as one break. Limit -1 keeps trailing empty strings, e.g.
		// "a\n" gives ["a", ""].
		return pText.split("\r\n|\r|\n", -1);
	}

	/** Turns every \r\n and lone \r into \n. */
	public static String toNLineBreak(final String pText) {
		// \r\n must go first, or it would turn into two line breaks.
		return pText.replace("\r\n", "\n").replace('\r', '\n');
	}

	/** Removes all leading and trailing occurrences of pChars from pText. */
	public static String trim(final String pText, final String pChars) {
		// pChars is removed as a whole string, not as a set of chars; e.g. "xyaxy" with "xy" gives
		// "a". An empty pChars would loop forever.
		if (pText == null || pChars.isEmpty()) return pText;
		String ret = pText;
		while (ret.startsWith(pChars)) ret = ret.substring(pChars.length());
		while (ret.endsWith(pChars)) ret = ret.substring(0, ret.length() - pChars.length());
		return ret;
	}

}
