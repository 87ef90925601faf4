/*
 * Holds one creature entry as public mutable fields and converts it to and from a single
 * tab-separated line. loadAll reads the app's file, skips blank lines and builds one entry per
 * remaining line through the parsing constructor. toSaveString writes the columns in the same
 * order that constructor reads them.
 */
package jc.games.penandpaper.initiative.logic;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jc.lib.lang.JcUArray;
import jc.lib.lang.JcUFile;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.variable.JcUBool;
import jc.lib.lang.variable.JcUFloat;
import jc.lib.lang.variable.JcUInt;

public class Creatures {
	public String name;
	public Float initiative;
	public int amount;
	public int armorClass;
	public boolean isEnemy;

	public static File getFile() {
		// The file is a relative path, resolved against the working directory, and is named from
		// the registered app's title plus "_creatures.tsv".
		return new File(JcUApp.getRegisteredApp_Ex().mTitle + "_creatures.tsv");
	}

	public static ArrayList<Creatures> loadAll() throws IOException {
		final ArrayList<Creatures> ret = new ArrayList<>();
		final String[] lines = JcUFile.readLines(getFile());
		// A null result from readLines gives an empty list.
		if (lines != null) {
			for (final String line : lines)
				if (line.trim().length() >= 1) {
					final Creatures c = new Creatures(line);
					ret.add(c);
				}
		}

		return ret;
	}

	public Creatures() {}

	/**
	 * Parses a tab separated line: name, initiative, amount, armor class, is enemy.
	 */
	public Creatures(final String pLine) {
		final String[] parts = pLine.split("\t");
		this.name = parts[0];
		// Columns after the name fall back to defaults: amount 0, armor class 10 and enemy false.
		this.initiative = JcUFloat.parseR(JcUArray.get(parts, 1));
		this.amount = JcUInt.parse(JcUArray.get(parts, 2), 0);
		this.armorClass = JcUInt.parse(JcUArray.get(parts, 3), 10);
		this.isEnemy = JcUBool.parse(JcUArray.get(parts, 4), false);
	}

	public String toSaveString() {
		// An unset initiative is written as the text null, which the parser reads back through
		// JcUFloat.parseR.
		return this.name + "\t" + this.initiative + "\t" + this.amount + "\t" + this.armorClass + "\t" + this.isEnemy;
	}

}
