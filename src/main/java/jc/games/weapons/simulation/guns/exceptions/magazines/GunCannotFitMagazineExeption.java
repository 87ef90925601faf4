/*
 * Magazine error distinguished only by type; any catch of MagazineHandlingExeption or
 * GunHandlingExeption also receives it.
 */
package jc.games.weapons.simulation.guns.exceptions.magazines;

public class GunCannotFitMagazineExeption extends MagazineHandlingExeption {

	private static final long serialVersionUID = 7491853092844573040L;

	/**
	 * Leaves message and cause null.
	 */
	public GunCannotFitMagazineExeption() {}

	public GunCannotFitMagazineExeption(final String pReason) {
		super(pReason);
	}

	public GunCannotFitMagazineExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public GunCannotFitMagazineExeption(final Throwable pCause) {
		super(pCause);
	}

}
