/*
 * Contract for a simulated gun: access to its bolt, trigger assembly and magazine assembly, event
 * wiring between them, and capability flags the event handlers consult.
 */
package jc.games.weapons.simulation.guns.guns;

import jc.games.weapons.simulation.guns.bolts.Bolt;
import jc.games.weapons.simulation.guns.magazines.MagazineAssembly;
import jc.games.weapons.simulation.guns.trigger.TriggerAssembly;

public interface Gun {

	//##############################################################################################
	//###################################  Properties  #############################################
	//##############################################################################################

	default boolean canReleaseBoltFromSuspended() { return true; }
	default boolean canSuspendBoltOnEmptyMag() { return true; }
	/**
	 * False by default; ModernGun instead returns the current trigger mode's AllowChainedFiring,
	 * which ModernGun_Chambered checks before releasing a bolt that has just locked with the
	 * trigger held.
	 */
	default boolean canFireOnPulledTriggerAndLockingBolt() { return false; }

	//##############################################################################################
	//####################################  Getters  ###############################################
	//##############################################################################################

	Bolt getBolt();
	TriggerAssembly getTriggerAssembly();
	/**
	 * ModernGun returns null here when built without feed types.
	 */
	MagazineAssembly getMagazineAssembly();

	//##############################################################################################
	//####################################  Methods  ###############################################
	//##############################################################################################

	void registerEvents();
	/**
	 * When true, ModernGun_Chambered leaves the bolt in BACK_SUSPENDED rather than moving it
	 * forward.
	 */
	boolean isMagazineBoltCatchActive();

}
