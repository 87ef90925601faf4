/*
 * Trigger error distinguished only by type; handlers for TriggerHandlingExeption or
 * GunHandlingExeption also receive it.
 */
package jc.games.weapons.simulation.guns.exceptions.trigger;

public class TriggerModeNotSupportedExeption extends TriggerHandlingExeption {

	private static final long serialVersionUID = 7841609471986715613L;

	public TriggerModeNotSupportedExeption() {}

	/**
	 * The reason becomes getMessage().
	 */
	public TriggerModeNotSupportedExeption(final String pReason) {
		super(pReason);
	}

	public TriggerModeNotSupportedExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public TriggerModeNotSupportedExeption(final Throwable pCause) {
		super(pCause);
	}

}
