package jc.lib.lang.string;

import jc.lib.collection.list.JcList_int;

/**
 * Replaces text at known positions of a char array.
 */
public class JcTextReplacer {
	private char[] mText;

	public JcTextReplacer(final char[] pText) {
		mText = pText;
	}

	/**
	 * Replaces pSearch.length() chars at each position of pLocations (ascending) with pReplacement.
	 * Negative positions and positions overlapping a previous replacement are skipped.
	 * @return number of replacements done
	 */
	public int replace(final String pSearch, final String pReplacement, final JcList_int pLocations) {
		final StringBuilder sb = new StringBuilder(mText.length);
		int copied = 0;
		int replacements = 0;
		for (int i = 0; i < pLocations.getItemCount(); i++) {
			final int pos = pLocations.getItem(i);
			// Skips negative positions, because copied starts at 0, and positions inside the last
			// replaced span. Locations must be ascending for this to work.
			if (pos < copied) continue;
			sb.append(mText, copied, pos - copied);
			sb.append(pReplacement);
			// Resumes after the replaced chars; e.g. "a.b" with "." at 1 and "--" gives "a--b".
			copied = pos + pSearch.length();
			++replacements;
		}
		sb.append(mText, copied, mText.length - copied);
		mText = sb.toString().toCharArray();
		return replacements;
	}

	@Override
	public String toString() {
		return new String(mText);
	}

}
