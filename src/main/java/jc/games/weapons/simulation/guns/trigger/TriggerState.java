/*
 * The two positions a trigger switches between and reports through its state event.
 */
package jc.games.weapons.simulation.guns.trigger;

public enum TriggerState {
	RELEASED, PULLED
}
