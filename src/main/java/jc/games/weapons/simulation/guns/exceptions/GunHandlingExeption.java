/*
 * Unchecked base for all gun handling errors shown, so one catch covers bolt, magazine and trigger
 * failures without throws clauses.
 */
package jc.games.weapons.simulation.guns.exceptions;

public class GunHandlingExeption extends RuntimeException {

	private static final long serialVersionUID = 5834840067092230563L;

	public GunHandlingExeption() {}

	public GunHandlingExeption(final String pReason) {
		super(pReason);
	}

	public GunHandlingExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public GunHandlingExeption(final Throwable pCause) {
		super(pCause);
	}

}
