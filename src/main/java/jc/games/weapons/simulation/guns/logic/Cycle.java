/*
 * Lists four handling steps, covering magazine insertion and bolt locking and releasing.
 */
package jc.games.weapons.simulation.guns.logic;

public enum Cycle {

	INSERT_MAGAZINE,

	LOCK_BOLT,

	RELEASE_BOLT,

	LOCK_RELEASE_BOLT
	
	
}
