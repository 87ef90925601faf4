/*
 * Couples a fixed bolt cycle and a three-mode trigger to ModernGun's chambering and firing. The
 * bolt moves only released, suspended, tense, released. Entering tense from suspended chambers a
 * magazine round, entering released fires it, and a fired round sends the bolt back, from where it
 * goes forward again unless the empty-magazine catch holds it. boltTransitioned calls setBoltState
 * inside the bolt's own event, so one trigger pull runs a whole cycle as nested calls.
 */
package jc.games.weapons.simulation.guns.guns;

import jc.games.weapons.simulation.guns.ammunition.Round;
import jc.games.weapons.simulation.guns.bolts.Bolt;
import jc.games.weapons.simulation.guns.bolts.BoltState;
import jc.games.weapons.simulation.guns.bolts.BoltTransition;
import jc.games.weapons.simulation.guns.magazines.MagazineFeedType;
import jc.games.weapons.simulation.guns.trigger.TriggerAssembly;
import jc.games.weapons.simulation.guns.trigger.TriggerMode;
import jc.games.weapons.simulation.guns.trigger.TriggerState;
import jc.lib.lang.exception.notimplemented.JcXNotImplementedCaseException;

public abstract class ModernGun_Chambered extends ModernGun {

	//##############################################################################################
	//##################################  Private members  #########################################
	//##############################################################################################

	private final Bolt						mBolt			= new Bolt(BoltTransition.RELEASED_SUSPENDED, BoltTransition.SUSPENDED_TENSE, BoltTransition.TENSE_RELEASED);
	/**
	 * SAFE, SEMI_AUTOMATIC and FULL_AUTO; whether a held trigger chains shots depends on the
	 * current mode's AllowChainedFiring.
	 */
	private final TriggerAssembly			mTriggerAssembly		= new TriggerAssembly(TriggerMode.SAFE, TriggerMode.SEMI_AUTOMATIC, TriggerMode.FULL_AUTO);


	//##############################################################################################
	//#################################  Constructor  ##############################################
	//##############################################################################################

	public ModernGun_Chambered(final String pName, final MagazineFeedType... pMagazineFeedTypes) {
		super(pName, pMagazineFeedTypes);
		// Field initialisers have run once super returns, so getBolt and getTriggerAssembly are
		// non-null here; called from ModernGun's constructor they would still be null.
		this.registerEvents();
	}

	//##############################################################################################
	//############################  Public methods : Getters  ######################################
	//##############################################################################################

	@Override
	public Bolt getBolt() {
		return this.mBolt;
	}

	@Override
	public TriggerAssembly getTriggerAssembly() {
		return this.mTriggerAssembly;
	}


	//##############################################################################################
	//#############################  Protected methods   ###########################################
	//##############################################################################################

	@Override
	protected void boltTransitioned(final BoltTransition pTransition) {
		this.EVENT_MESSAGE.trigger("boltTransitioned:"+pTransition);
		Round firedRound = null;

		switch(pTransition) {
			// RELEASED_TENSE, SUSPENDED_RELEASED and TENSE_SUSPENDED are never raised, as mBolt
			// does not allow them.
			case RELEASED_SUSPENDED, RELEASED_TENSE, SUSPENDED_RELEASED, TENSE_SUSPENDED, TENSE_RELEASED -> {/** Nothing to do */}
			case SUSPENDED_TENSE -> {
				// bolt moves forward from suspended -> chamber from mag
				this.chamberRoundFromMag();
			}
			default -> throw new JcXNotImplementedCaseException(pTransition);
		}

		switch(pTransition.StateAfter) {
			case FRONT_RELEASED :
				// fire the chambered round, if any
				firedRound = this.fireChamberedRound();
				// Null means the chamber was empty, so the bolt stays forward and the cycle ends.
				if(firedRound != null)
					this.getBolt().setBoltState(BoltState.BACK_SUSPENDED);
					/* * auto suspend bolt*/
				break;
			case BACK_SUSPENDED :
				// An inserted empty magazine holds the bolt back; with no magazine the bolt goes
				// forward and chambers nothing.
				if(this.isMagazineBoltCatchActive())
					break; // bolt stays blocked by mag

				this.getBolt().setBoltState(BoltState.FRONT_TENSE); // TODO this seems not right @ flow layer
				break;
			// Example with chaining and the trigger held, one round chambered and two in the
			// magazine: three rounds fire, then the catch holds the bolt at BACK_SUSPENDED.
			case FRONT_TENSE :
				// keep firing while the trigger is held, if the trigger mode allows it
				if(this.getTriggerAssembly().getState() == TriggerState.PULLED && this.canFireOnPulledTriggerAndLockingBolt())
					this.getBolt().setBoltState(BoltState.FRONT_RELEASED);
				break;
			default: throw new JcXNotImplementedCaseException(pTransition.StateAfter);
		}
	}

}
