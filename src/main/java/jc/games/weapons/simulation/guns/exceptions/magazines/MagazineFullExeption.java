/*
 * Magazine error distinguished only by type; handlers for MagazineHandlingExeption or
 * GunHandlingExeption also receive it.
 */
package jc.games.weapons.simulation.guns.exceptions.magazines;

public class MagazineFullExeption extends MagazineHandlingExeption {

	private static final long serialVersionUID = -3923028287267778022L;

	public MagazineFullExeption() {}

	/**
	 * The reason becomes getMessage().
	 */
	public MagazineFullExeption(final String pReason) {
		super(pReason);
	}

	public MagazineFullExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public MagazineFullExeption(final Throwable pCause) {
		super(pCause);
	}

}
