package jc.games.weapons.simulation.guns.ammunition;

/**
 * Keeps the prototype as well as an name for special ammo that don't fit the
 * automatically generated name.
 *
 * Currently this has no special prototype for "Round removed".
 */
public class Round {

	public final RoundPrototype	CasedRoundPrototype;
	public final String			Name;

	public Round(RoundPrototype pRoundPrototype, String pName) {
		this.CasedRoundPrototype = pRoundPrototype;
		this.Name = pName;
	}

	public Round(RoundPrototype pRoundPrototype) {
		// A null name makes toString build the text from the prototype.
		this(pRoundPrototype, null);
	}

	@Override
	public String toString() {
		// A non-null Name replaces the generated text. Otherwise NATO_7_62x51mm_Steel yields
		// "7.62" + " " + "FMJ" = "7.62 FMJ".
		if (this.Name != null) {
			return this.Name;
		} else {
			return this.CasedRoundPrototype.mCaliber.ShotName + " " + this.CasedRoundPrototype.mBulletProperty.toString();
		}
	}


}
