package jc.lib.collection.list;

import java.util.Arrays;

/** Growable list of primitive ints. */
public class JcList_int {

	private int[]	mItems	= new int[16];
	private int		mCount	= 0;

	public void addItem(final int pItem) {
		// Doubles when full, e.g. from 16 to 32.
		if (this.mCount == this.mItems.length) this.mItems = Arrays.copyOf(this.mItems, this.mCount * 2);
		this.mItems[this.mCount++] = pItem;
	}

	public int getItem(final int pIndex) {
		if (pIndex < 0 || pIndex >= this.mCount) throw new IndexOutOfBoundsException(pIndex);
		return this.mItems[pIndex];
	}

	public void setItem(final int pIndex, final int pItem) {
		if (pIndex < 0 || pIndex >= this.mCount) throw new IndexOutOfBoundsException(pIndex);
		this.mItems[pIndex] = pItem;
	}

	public int getItemCount() {
		return this.mCount;
	}

	public void removeAllItems() {
		// Keeps the capacity; old values stay in the array but are no longer reachable.
		this.mCount = 0;
	}

}
