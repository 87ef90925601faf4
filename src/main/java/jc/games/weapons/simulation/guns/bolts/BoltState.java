/*
 * The three bolt positions; every Bolt starts at FRONT_RELEASED.
 */
package jc.games.weapons.simulation.guns.bolts;

public enum BoltState {
	FRONT_RELEASED
	, BACK_SUSPENDED
	, FRONT_TENSE;

	/**
	 * The first transition matching both states wins; null when none matches.
	 */
	public static BoltTransition getMatchingTransition(final BoltState pStateBefore, final BoltState pStateAfter, final BoltTransition[] pPossibleTransitions) {
		for(final BoltTransition t : pPossibleTransitions)
			if(t.matches(pStateBefore, pStateAfter))
				return t;
		return null;
	}

}
