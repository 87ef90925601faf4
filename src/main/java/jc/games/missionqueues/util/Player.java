/*
 * Represents a player with a fixed role and an id drawn from a class-wide counter; toString shows
 * both.
 */
package jc.games.missionqueues.util;

import jc.games.missionqueues.enums.Role;

public class Player {
	private static int sID   = 0;

	/**
	 * Pre-increment makes the first player's id 1, the next 2, and so on.
	 */
	private final int  mID   = ++sID;
	private final Role mRole;

	public Player(Role pRole) {
		mRole = pRole;
	}

	@Override
	public String toString() {
		return "Player [mID=" + this.mID + ", mRole=" + this.mRole + "]";
	}

	public Role getRole() {
		return this.mRole;
	}

}
