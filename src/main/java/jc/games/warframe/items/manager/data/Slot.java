/*
 * Lists the weapon slots, each with its category text and a sentinel flag that is false for all
 * three.
 */
package jc.games.warframe.items.manager.data;

import java.util.Objects;

import jc.lib.lang.exception.notimplemented.JcXInvalidCaseException;

public enum Slot {
	PRIMARY	("Primary",		false),
	SECONDARY("Secondary",	false),
	MELEE	("Melee",		false), 
	;
	
	public final String  mCategory;
	public final boolean mSentinel;
	private Slot(String pCategory, boolean pSentinel) {
		this.mCategory= pCategory;
		this.mSentinel= pSentinel;
	}
	
	/**
	 * Matching is exact and case-sensitive: "Melee" gives MELEE, while "melee" or null throws
	 * JcXInvalidCaseException.
	 */
	public static Slot resolveByCategory(String pCategory) {
		for (final Slot s : values()) {
			if (Objects.equals(s.mCategory, pCategory)) {
				return s;
			}
		}
		throw new JcXInvalidCaseException("ID "+pCategory);
	}
}
