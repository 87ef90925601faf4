/*
 * Names all six ordered moves between two distinct bolt states; a Bolt accepts only those given to
 * its constructor.
 */
package jc.games.weapons.simulation.guns.bolts;

public enum BoltTransition {
	RELEASED_SUSPENDED(BoltState.FRONT_RELEASED, BoltState.BACK_SUSPENDED)
	, RELEASED_TENSE(BoltState.FRONT_RELEASED, BoltState.FRONT_TENSE)
	, SUSPENDED_RELEASED(BoltState.BACK_SUSPENDED, BoltState.FRONT_RELEASED)
	, SUSPENDED_TENSE(BoltState.BACK_SUSPENDED, BoltState.FRONT_TENSE)
	, TENSE_SUSPENDED(BoltState.FRONT_TENSE, BoltState.BACK_SUSPENDED)
	, TENSE_RELEASED(BoltState.FRONT_TENSE, BoltState.FRONT_RELEASED);

	public final BoltState StateBefore;
	public final BoltState StateAfter;

	BoltTransition(final BoltState pStateBefore, final BoltState pStateAfter){
		this.StateBefore = pStateBefore;
		this.StateAfter = pStateAfter;
	}

	/**
	 * Exact match on both states, so direction matters: RELEASED_SUSPENDED matches
	 * (FRONT_RELEASED, BACK_SUSPENDED) but not the reverse.
	 */
	public boolean matches(final BoltState pStateBefore, final BoltState pStateAfter) {
		if(this.StateBefore == pStateBefore && this.StateAfter == pStateAfter)
			return true;
		else
			return false;
	}

	@Override
	public String toString() {
		// Renders like [FRONT_RELEASED -> BACK_SUSPENDED] in gun messages.
		return "[" + this.StateBefore + " -> " + this.StateAfter+"]";
	}

}
