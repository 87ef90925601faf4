package jc.games.weapons.simulation.guns.ammunition;

/**
 * A Round Prototype describes the values of the bullet
 */
public enum RoundPrototype {

	// Needs a reasonable name system
	// Do we care for the kgPerRound?
	NATO_5_56x45mm_Steel(BulletCase.DEFAULT, Caliber.NATO_5_56x45mm, BulletProperty.FULL_METAL_JACKET),

	NATO_7_62x51mm_Steel(BulletCase.DEFAULT, Caliber.NATO_7_62x51mm, BulletProperty.FULL_METAL_JACKET),

	_9mmParabellum_Steel(BulletCase.DEFAULT, Caliber.Metric_9x19mm_Parabellum, BulletProperty.FULL_METAL_JACKET); // TODO can we specify a kind of *TypeProperties

	public final BulletCase		mBulletCase;
	public final Caliber		mCaliber;
	public final BulletProperty	mBulletProperty;

	/**
	 * Each constant fixes its three parts once. Round.toString reads only caliber and property, so
	 * _9mmParabellum_Steel prints as "9mm FMJ".
	 */
	private RoundPrototype(BulletCase pBulletCase, Caliber pCaliber, BulletProperty pBulletProperty) {
		this.mBulletCase = pBulletCase;
		this.mCaliber = pCaliber;
		this.mBulletProperty = pBulletProperty;
	}


}
