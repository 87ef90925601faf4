/*
 * Magazine error distinguished only by type; handlers for MagazineHandlingExeption or
 * GunHandlingExeption also receive it.
 */
package jc.games.weapons.simulation.guns.exceptions.magazines;

public class MagazineFeedFullExeption extends MagazineHandlingExeption {

	private static final long serialVersionUID = 5582770866409289308L;

	public MagazineFeedFullExeption() {}

	public MagazineFeedFullExeption(final String pReason) {
		super(pReason);
	}

	/**
	 * Keeps the cause for getCause().
	 */
	public MagazineFeedFullExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public MagazineFeedFullExeption(final Throwable pCause) {
		super(pCause);
	}

}
