package jc.games.warframe.items.builder.entities.base;

import java.io.Serializable;

/**
 * Base of every builder entity: a name, ordered by that name.
 */
public class Item implements Serializable, Comparable<Item> {
	private static final long serialVersionUID = 4715213358442212397L;

	public final String mName;

	public Item(String pName) {
		this.mName = pName;
	}

	@Override
	public int compareTo(Item pOther) {
		// Orders by name. A null name throws NullPointerException.
		return this.mName.compareTo(pOther.mName);
	}

	@Override
	public String toString() {
		return this.mName;
	}
}
