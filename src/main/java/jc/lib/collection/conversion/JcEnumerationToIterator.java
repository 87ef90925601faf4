package jc.lib.collection.conversion;

import java.util.Enumeration;
import java.util.Iterator;

/** Lets an Enumeration be used in for-each; it can be walked once only. */
public class JcEnumerationToIterator<T> implements Iterable<T> {
	private final Enumeration<T> mEnumeration;

	public JcEnumerationToIterator(final Enumeration<T> pEnumeration) {
		this.mEnumeration = pEnumeration;
	}

	@Override public Iterator<T> iterator() {
		// Every call wraps the same Enumeration, so a second loop only sees what the first one
		// left.
		return this.mEnumeration.asIterator();
	}
}
