/*
 * Maps the two-character prefix of an id to a source, each with an old and a new prefix. resolve
 * returns the first constant whose old prefix matches, or $IGNORE$. changeId replaces the prefix,
 * so "02ABCD" resolves to HEARTHFIRES and becomes "03ABCD".
 */
package jc.games.the_elder_scrolls.skyrim.logeditor.util;

import java.util.Objects;

public enum ModType {

	$IGNORE$(null, null),
	SKYRIM("00", "00"),
	UPDATE("01", "01"),
	HEARTHFIRES("02", "03"),
	DAWNGUARD("03", "02"),
	DRAGONBORN("05", "04"),
	;

	public final String mOldId;
	public final String mNewId;

	public static ModType resolve(final String pId) {
		// An id shorter than two characters after trimming throws StringIndexOutOfBoundsException.
		final String prefix = pId.trim().substring(0, 2);
		for (final ModType m : values())
			if (Objects.equals(prefix, m.mOldId)) return m;
		return $IGNORE$;
	}

	private ModType(final String pOldId, final String pNewId) {
		this.mOldId = pOldId;
		this.mNewId = pNewId;
	}

	/**
	 * Replaces the two-character prefix of the id with this type's new prefix.
	 */
	public String changeId(final String pOldId) {
		if (this == $IGNORE$) return pOldId;

		final String id = pOldId.trim();
		final String suffix = id.substring(2);
		return this.mNewId + suffix;
	}

}
