package jc.lib.collection.tuples;

/**
 * Immutable pair of two values.
 */
public class JcPair<A, B> {
	/**
	 * The references are final, but the objects they point to may still change.
	 */
	public final A	First;
	public final B	Second;

	public JcPair(final A pFirst, final B pSecond) {
		First = pFirst;
		Second = pSecond;
	}
}
