package jc.games.warframe.items.manager.data;

import java.io.Serializable;

/**
 * A weapon of the item manager, known by its name and ordered by it.
 */
public class Weapon implements Serializable, Comparable<Weapon> {
	private static final long serialVersionUID = -2056395171367429816L;

	public final String mName;

	public Weapon(String pName) {
		this.mName = pName;
	}

	@Override
	public int compareTo(Weapon pOther) {
		// Orders by name. A null name on either side throws NullPointerException.
		return this.mName.compareTo(pOther.mName);
	}

	@Override
	public String toString() {
		return this.mName;
	}
}
