package jc.lib.collection.list;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/** The library's list, with item-named methods. */
public class JcList<T> implements Iterable<T>, Serializable {

	private static final long serialVersionUID = 1L;

	private final ArrayList<T> mItems = new ArrayList<>();

	public void addItem(final T pItem) {
		this.mItems.add(pItem);
	}

	public void addItems(final JcList<T> pItems) {
		this.mItems.addAll(pItems.mItems);
	}

	/** Adds pItem only if no equal item is in the list yet. */
	public void addItemUnique(final T pItem) {
		// Linear scan using equals, so adding n items costs O(n²).
		if (!this.mItems.contains(pItem)) this.mItems.add(pItem);
	}

	/** Removes the first item equal to pItem. */
	public void removeItem(final T pItem) {
		this.mItems.remove(pItem);
	}

	public int getItemCount() {
		return this.mItems.size();
	}

	public T getFirstItem() {
		// Throws IndexOutOfBoundsException when the list is empty.
		return this.mItems.get(0);
	}

	/** Live view of the items as a java.util.Collection. */
	public Collection<T> getCollectionAdapter() {
		// Changes made through the returned collection change this list.
		return this.mItems;
	}

	@SuppressWarnings("unchecked")
	public T[] toArray(final Class<T> pClass) {
		// pClass is needed because T is erased at runtime; the array size is exactly the item
		// count.
		return this.mItems.toArray((T[]) Array.newInstance(pClass, this.mItems.size()));
	}

	@Override
	public Iterator<T> iterator() {
		return this.mItems.iterator();
	}

}
