/*
 * Extends JcList so that two lists are equal only when they are the same object, whatever their
 * contents. JcMultiMap uses it as its per-key value list. toArrayList copies the items into an
 * ArrayList presized to the item count.
 */
package jc.lib.collection.map;

import java.util.ArrayList;

import jc.lib.collection.list.JcList;

/** A List whose equality is object identity only. */
public class FastEqualsList<V> extends JcList<V> {

	@Override
	public boolean equals(Object pObj) {
		if (this == pObj) return true;
		else return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public ArrayList<V> toArrayList() {
		final ArrayList<V> ret = new ArrayList<V>(this.getItemCount());
		for (final V t : this)
			ret.add(t);
		return ret;
	}

}
