/*
 * Holds two values in public final fields, set once by the constructor.
 */
package jc.games.missionqueues.util;

public class Pair<TFirst, TSecond> {
	public final TFirst  First;
	public final TSecond Second;

	public Pair(TFirst pFirst, TSecond pSecond) {
		this.First = pFirst;
		this.Second = pSecond;
	}

}
