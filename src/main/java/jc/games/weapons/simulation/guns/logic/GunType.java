/*
 * Gun category enum whose single value is MODERN_CHAMBERED.
 */
package jc.games.weapons.simulation.guns.logic;

public enum GunType {
	MODERN_CHAMBERED;
	
}
