package jc.lib.lang;

import java.util.ArrayList;
import java.util.Iterator;

import jc.lib.collection.iterable.JcListDelta;
import jc.lib.container.collection.JcIterableHelper;

public abstract class JcUIterable {
	private JcUIterable() {}

	/** Delta from pOldList to pNewList (items matched by toString()), including EQUAL entries for unchanged items. */
	public static <T> ArrayList<JcListDelta<T>> getDelta(final Iterable<T> pOldList, final Iterable<T> pNewList) {
		return JcIterableHelper.getDelta(pOldList, pNewList, true, p -> p.toString());
	}

	/** First item in iteration order, or null if there is none. */
	public static <T> T getFirstItem(final Iterable<T> pIterable) {
		final Iterator<T> it = pIterable.iterator();
		return it.hasNext() ? it.next() : null;
	}

}
