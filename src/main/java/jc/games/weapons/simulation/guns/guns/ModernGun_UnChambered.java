/*
 * Abstract gun that has nothing chambered until its bolt is released: the release takes a round
 * from the magazine and fires it in the same step. Each instance owns one bolt and one trigger
 * assembly with safe and full-auto modes, and exposes them through the overridden getters. Bolt
 * transitions reported to boltTransitioned drive the cycle. A release chambers and fires, and a
 * shot that fires sets the bolt back. A suspend transition releases the bolt again while the
 * trigger stays pulled and the gun allows it, so holding the trigger repeats the cycle.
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

public abstract class ModernGun_UnChambered extends ModernGun {

	
	private final Bolt mBolt = new Bolt( BoltTransition.RELEASED_SUSPENDED, BoltTransition.SUSPENDED_RELEASED );
	private final TriggerAssembly mTriggerAssembly = new TriggerAssembly( TriggerMode.SAFE, TriggerMode.FULL_AUTO);

	/**
	 * Field initialisers run after super returns, so by the time registerEvents is called the bolt
	 * and trigger fields already exist.
	 */
	public ModernGun_UnChambered( final String pName, final MagazineFeedType...pMagazineFeedTypes ) {
		super( pName, pMagazineFeedTypes );

		registerEvents();
	}


	@Override
	public Bolt getBolt() {
		return this.mBolt;
	}

	@Override
	public TriggerAssembly getTriggerAssembly() {
		return this.mTriggerAssembly;
	}

	


	@Override
	protected void boltTransitioned( final BoltTransition pTransition ) {
		EVENT_MESSAGE.trigger( "boltTransitioned:"+pTransition );
		switch( pTransition ) {
			case RELEASED_SUSPENDED:
				// trigger still pulled: release the bolt again for the next shot
				if ( getTriggerAssembly().getState() == TriggerState.PULLED  &&  canFireOnPulledTriggerAndLockingBolt() )
					getBolt().setBoltState( BoltState.FRONT_RELEASED );
				break;

			// These transitions need no action, but they are listed so they don't reach the
			// default exception.
			case RELEASED_TENSE:
			case SUSPENDED_TENSE:
			case TENSE_SUSPENDED:
			case TENSE_RELEASED:
				break;

			// If fireChamberedRound returns null, for example because the magazine gave nothing,
			// the bolt stays forward and the cycle stops.
			case SUSPENDED_RELEASED:
				{
					// region         Bolt releasing does:
					// region         load chamber from magazine
					this.chamberRoundFromMag();
					// endregion
					
					// region         fire
					final Round firedRound = this.fireChamberedRound();
					// endregion

					// region         Moves slide back
					if ( firedRound != null )
						getBolt().setBoltState( BoltState.BACK_SUSPENDED );
					
					return; // endregion
				}

			// Any transition not listed above throws.
			default:
				throw new JcXNotImplementedCaseException( pTransition );
		}
	}



	

	

}
