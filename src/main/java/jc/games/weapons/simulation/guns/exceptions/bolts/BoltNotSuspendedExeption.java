/*
 * Bolt error that handlers catching BoltHandlingExeption, like ModernGun's trigger handling, also
 * catch.
 */
package jc.games.weapons.simulation.guns.exceptions.bolts;

public class BoltNotSuspendedExeption extends BoltHandlingExeption {

	private static final long serialVersionUID = -3795147574569398984L;

	public BoltNotSuspendedExeption() {}

	public BoltNotSuspendedExeption(final String pReason) {
		super(pReason);
	}

	/**
	 * Keeps the cause for getCause() and the stack trace.
	 */
	public BoltNotSuspendedExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public BoltNotSuspendedExeption(final Throwable pCause) {
		super(pCause);
	}

}
