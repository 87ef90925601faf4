/*
 * Magazine error distinguished only by type; handlers for MagazineHandlingExeption or
 * GunHandlingExeption also receive it.
 */
package jc.games.weapons.simulation.guns.exceptions.magazines;

public class MagazineEmptyExeption extends MagazineHandlingExeption {

	private static final long serialVersionUID = 6585698434218767530L;

	public MagazineEmptyExeption() {}

	/**
	 * The reason becomes getMessage().
	 */
	public MagazineEmptyExeption(final String pReason) {
		super(pReason);
	}

	public MagazineEmptyExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public MagazineEmptyExeption(final Throwable pCause) {
		super(pCause);
	}

}
