/*
 * Tracks one bolt's state and lets it change only along the transitions passed to the constructor,
 * announcing each accepted change on EVENT_BOLT_TRANSITIONED. setBoltState looks up the pair
 * (current, requested) with BoltState.getMatchingTransition and throws BoltHandlingExeption when
 * nothing matches. Otherwise it stores the new state and then fires the event with the matching
 * transition. A listener may call setBoltState again from inside that event, so one call can run a
 * chain of nested transitions.
 */
package jc.games.weapons.simulation.guns.bolts;

import jc.games.weapons.simulation.guns.exceptions.bolts.BoltHandlingExeption;
import jc.lib.lang.thread.event.JcEvent;

public class Bolt {

	//##############################################################################################
	//##################################  Public members  ##########################################
	//##############################################################################################

	public final JcEvent<BoltTransition>		EVENT_BOLT_TRANSITIONED					=  new JcEvent<>();

	//##############################################################################################
	//##################################  Private members  #########################################
	//##############################################################################################

	private BoltState				mBoltState						= BoltState.FRONT_RELEASED;
	/**
	 * Allowed moves; with none given, any request for a different state throws.
	 */
	private final BoltTransition[]	mPossibleTransitions;

	//##############################################################################################
	//#################################  Constructor  ##############################################
	//##############################################################################################

	public Bolt(final BoltTransition... pPossibleTransitions) {
		this.mPossibleTransitions = pPossibleTransitions;
	}

	//##############################################################################################
	//############################  Public methods : Getters  ######################################
	//##############################################################################################

	public BoltState getBoltState() {
		return this.mBoltState;
	}


	//##############################################################################################
	//############################  Public methods : Setters  ######################################
	//##############################################################################################


	public void setBoltState(final BoltState pBoltState) {
		// Requesting the current state is a silent no-op: no lookup, no exception and no event.
		if(pBoltState == this.mBoltState) //TODO always throw error even if same ?
			return;
		// E.g. with only RELEASED_SUSPENDED, SUSPENDED_TENSE and TENSE_RELEASED allowed,
		// FRONT_RELEASED to FRONT_TENSE finds no match and throws, leaving the state unchanged.
		final BoltTransition transition = BoltState.getMatchingTransition(this.mBoltState, pBoltState, this.mPossibleTransitions);
		if(transition == null)
			throw new BoltHandlingExeption("Cannot set bolt state from '"+this.mBoltState+"' to '"+pBoltState+"'!");
		// Stored before the event fires, so listeners, and any nested setBoltState they make,
		// start from the new state.
		this.mBoltState = pBoltState;
		this.EVENT_BOLT_TRANSITIONED.trigger(transition);
	}


	//##############################################################################################
	//#############################  Public methods : Util  ########################################
	//##############################################################################################

	@Override
	public String toString() {
		return "Bolt [mBoltState=" + this.mBoltState + "]";
	}


}
