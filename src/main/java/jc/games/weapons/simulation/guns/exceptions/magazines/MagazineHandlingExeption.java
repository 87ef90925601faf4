/*
 * Unchecked base of the magazine errors; catching it covers every magazine exception shown, while
 * GunHandlingExeption handlers still see it.
 */
package jc.games.weapons.simulation.guns.exceptions.magazines;

import jc.games.weapons.simulation.guns.exceptions.GunHandlingExeption;

public class MagazineHandlingExeption extends GunHandlingExeption {

	private static final long serialVersionUID = -3933306439879752943L;

	public MagazineHandlingExeption() {}

	public MagazineHandlingExeption(final String pReason) {
		super(pReason);
	}

	/**
	 * Keeps both reason and cause.
	 */
	public MagazineHandlingExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public MagazineHandlingExeption(final Throwable pCause) {
		super(pCause);
	}

}
