/*
 * Unchecked bolt error: Bolt.setBoltState throws it for a move no allowed transition covers, and
 * ModernGun catches it when a trigger pull cannot release the bolt.
 */
package jc.games.weapons.simulation.guns.exceptions.bolts;

import jc.games.weapons.simulation.guns.exceptions.GunHandlingExeption;

public class BoltHandlingExeption extends GunHandlingExeption {

	private static final long serialVersionUID = -351028534535484088L;

	public BoltHandlingExeption() {}

	public BoltHandlingExeption(final String pReason) {
		super(pReason);
	}

	public BoltHandlingExeption(final String pReason, final Throwable pCause) {
		super(pReason, pCause);
	}

	public BoltHandlingExeption(final Throwable pCause) {
		super(pCause);
	}

}
