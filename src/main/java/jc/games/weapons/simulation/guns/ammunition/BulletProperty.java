/*
 * Lists bullet kinds, each with a short tag that toString returns, so printing a property shows
 * the tag and not the constant name.
 */
package jc.games.weapons.simulation.guns.ammunition;

public enum BulletProperty {

	BLANK("*"), FULL_METAL_JACKET("FMJ"), JACKETED_HOLLOW_POINT("JHP"), ARMOR_PIRECING("APC"), EXPLOSIVE("XPL"), TRACER("TRC"), FLARE("FLR"); // TODO way change suiting for effect vs trace

	private BulletProperty(String pShortName) {
		this.ShortName = pShortName;
	}

	private final String ShortName;

	@Override
	public String toString() {
		return this.ShortName;
	}

}
