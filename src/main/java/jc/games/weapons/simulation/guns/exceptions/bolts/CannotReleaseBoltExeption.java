/*
 * Bolt error distinguished only by type; being a BoltHandlingExeption, it is caught wherever that
 * type is, as in ModernGun's trigger handling.
 */
package jc.games.weapons.simulation.guns.exceptions.bolts;

public class CannotReleaseBoltExeption extends BoltHandlingExeption {

	private static final long serialVersionUID = -7740787690223489386L;

	public CannotReleaseBoltExeption() {}

	public CannotReleaseBoltExeption(final String pReason) {
		super(pReason);
	}

	public CannotReleaseBoltExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public CannotReleaseBoltExeption(final Throwable pCause) {
		super(pCause);
	}

}
