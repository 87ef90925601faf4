/*
 * Firing modes, each flagged by whether it allows chained firing.
 */
package jc.games.weapons.simulation.guns.trigger;

public enum TriggerMode {
	SAFE, 
	SINGLE_SHOT,
	SEMI_AUTOMATIC,
	INTERRUPTIBLE_BURST(true),
	BURST(true),
	FULL_AUTO(true);
	
	public final boolean AllowChainedFiring;

	TriggerMode(final boolean pAllowChainedFiring) {
		this.AllowChainedFiring = pAllowChainedFiring;
	}

	/**
	 * SAFE, SINGLE_SHOT and SEMI_AUTOMATIC take this path and get false.
	 */
	TriggerMode() {
		this(false);
	}
	
	
}
