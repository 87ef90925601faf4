/*
 * Parses one log line into an amount, a name and an id in parentheses. The first two characters of
 * the id choose a ModType, which gives the rewritten id used in the additem command.
 */
package jc.games.the_elder_scrolls.skyrim.logeditor.util;

import jc.lib.lang.string.JcUString;

public class Item {

	private final int mAmount;
	private final String mName;
	private final String mOldId;
	private final ModType mMod;
	private final String mNewId;

	public Item(final String pLine) {
		// Tabs become spaces so that the split below sees one separator.
		final String line = pLine.trim().replace("\t", " ");
		final String[] parts = line.replace("(", " ").replace(")", " ").split(" ");
		// The first token must be an integer, or NumberFormatException is thrown and caught by the
		// caller.
		this.mAmount = Integer.parseInt(parts[0]);
		this.mName = JcUString.getBetween(line, " - ", "(");
		this.mOldId = JcUString.getBetween(line, "(", ")");
		this.mMod = ModType.resolve(this.mOldId);
		this.mNewId = this.mMod.changeId(this.mOldId);
	}

	public String getAddCommand() {
		// The command puts the id first and the amount second, for example "additem 03ABCD 2".
		return "additem " + this.mNewId + " " + this.mAmount;
	}

	public boolean isIgnore() {
		if (this.mMod == ModType.$IGNORE$) return true;
		return false;
	}

	@Override
	public String toString() {
		return this.mMod + "\t" + this.mOldId + " -> " + this.mNewId + "\t" + this.mAmount + "\t" + this.mName;
	}

}
