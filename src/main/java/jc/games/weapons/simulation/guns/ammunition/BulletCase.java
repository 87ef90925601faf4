package jc.games.weapons.simulation.guns.ammunition;

/**
 * Adjustable for other cases.
 */
public enum BulletCase {

	/**
	 * Both constants carry no data. Every shown prototype uses DEFAULT.
	 */
	NONE(), DEFAULT();
}
