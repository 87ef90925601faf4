/*
 * Magazine error distinguished only by type, so it reaches handlers for MagazineHandlingExeption
 * and GunHandlingExeption.
 */
package jc.games.weapons.simulation.guns.exceptions.magazines;

public class MagazineCannotFitRoundExeption extends MagazineHandlingExeption {

	private static final long serialVersionUID = -7217021873930060810L;

	public MagazineCannotFitRoundExeption() {}

	public MagazineCannotFitRoundExeption(final String pReason) {
		super(pReason);
	}

	/**
	 * Carries both a message and the underlying cause.
	 */
	public MagazineCannotFitRoundExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public MagazineCannotFitRoundExeption(final Throwable pCause) {
		super(pCause);
	}

}
