/*
 * Unchecked base of trigger errors, itself a GunHandlingExeption, so trigger failures can be
 * caught apart from bolt and magazine ones.
 */
package jc.games.weapons.simulation.guns.exceptions.trigger;

import jc.games.weapons.simulation.guns.exceptions.GunHandlingExeption;

public class TriggerHandlingExeption extends GunHandlingExeption {

	private static final long serialVersionUID = -7294847762857261604L;

	public TriggerHandlingExeption() {}

	public TriggerHandlingExeption(final String pReason) {
		super(pReason);
	}

	/**
	 * Keeps both reason and cause.
	 */
	public TriggerHandlingExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public TriggerHandlingExeption(final Throwable pCause) {
		super(pCause);
	}

}
