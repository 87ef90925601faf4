/*
 * Pairs an array of lines with one index into it, exposing a copy of the array or the indexed
 * line.
 */
package jc.games.fallout.fallout76.mods.modmanager.util;

public class ArrayAndLineindex {
	private final String[]	mLines;
	private final int		mLineIndex;

	public ArrayAndLineindex(String[] pLines, int pLineIndex) {
		this.mLines = pLines;
		this.mLineIndex = pLineIndex;
	}

	public String[] getLinesCopy() {
		final String[] ret = new String[this.mLines.length];
		System.arraycopy(this.mLines, 0, ret, 0, this.mLines.length);
		return ret;
	}

	public int getLineIndex() {
		return this.mLineIndex;
	}

	@Override
	public String toString() {
		// Throws if the stored index lies outside the array.
		return this.mLines[this.mLineIndex];
	}

}
