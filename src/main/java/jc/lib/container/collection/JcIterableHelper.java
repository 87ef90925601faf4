package jc.lib.container.collection;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jc.lib.collection.iterable.JcExtendedListDelta;
import jc.lib.collection.iterable.JcListDelta;
import jc.lib.collection.iterable.JcListDeltaType;
import jc.lib.lang.JcULambda;

public class JcIterableHelper {

	//######################
	//### DELTA/EXT DELTA
	//######################

	/**Vergleicht pOldList und pNewList anhand der IDs aus pIdResolver, und speichert zu jedem Listeneintrag in pOldList den eventuell passenden eintrag aus pNewList.
	 * Einträge aus pOldList ohne Gegenstück werden als OLD_MISSING gelistet, Einträge aus pNewList ohne Gegenstück als NEW_ADDED.
	 *
	 * @param pOldList
	 * @param pNewList
	 * @param pAddEquals : normalerweise will man ja nur die veränderten zahler. Setzte dies auf true falls auch 'totdte hunde' gelistet werden sollen
	 * @param pIdResolver : mittels hashmap muss ja erst ein Identifizierer gefunden werden.
	 */
	public static <T> ArrayList<JcListDelta<T>> getDelta(final Iterable<T> pOldList, final Iterable<T> pNewList, final boolean pAddEquals, final JcULambda.JcLambda_TrU<T, String> pIdResolver) {
		// Keys come from pIdResolver. If two new items share an ID, the later one replaces the
		// earlier in the map, so only that later one can show up in the result.
		final var map = new HashMap<String, T>();//Map<ID-Inhalt, Object>
		for (final T newItem : pNewList) {
			final String key = pIdResolver.run(newItem);
			map.put(key, newItem);
		}

		final var ret = new ArrayList<JcListDelta<T>>();

		for (final T oldItem : pOldList) {
			// A second old item with an ID already matched finds nothing, because the match was
			// removed below. It is then reported as OLD_MISSING.
			final String key = pIdResolver.run(oldItem);
			final T newItem = map.get(key);

			if (newItem == null) {
				//Item wurde geslöscht
				ret.add(new JcListDelta<>(oldItem, null, JcListDeltaType.OLD_MISSING));
			} else { //Item gefunden
				// A matched pair is only added when pAddEquals is set. It is removed from the map
				// either way, so it is never reported as NEW_ADDED.
				if (pAddEquals) {
					ret.add(new JcListDelta<>(oldItem, newItem, JcListDeltaType.EQUAL));
				}
				//Selben schon gefunden. -> Merken
				map.remove(key, newItem);
			}
		}

		//Alles was noch iun der map übrig ist wurde noch nicht in der alten liste gefunden.
		for (final T newItem : map.values()) {
			// NEW_ADDED entries come out in HashMap iteration order, not in the order of pNewList.
			ret.add(new JcListDelta<>(null, newItem, JcListDeltaType.NEW_ADDED));
		}
		return ret;
	}

	public static <T> ArrayList<JcListDelta<T>> getDelta(Iterable<T> pOldList, final Iterable<T> pNewList) {
		// The ID is toString(), so a null item throws NullPointerException, and items with equal
		// text count as the same item.
		return getDelta(pOldList, pNewList, false, p -> p.toString());
	}

	/**=Exteded delta von normalem delta
	 *
	 * @param pOldList
	 * @param pNewList
	 * @param pAddEquals : normalerweise will man ja nur die veränderten zahler. Setzte dies auf true falls auch 'totdte hunde' gelistet werden sollen
	 * @param pIdResolver : mittels hashmap muss ja erst ein Identifizierer gefunden werden.
	 * @param pComparator
	 */
	public static <T> ArrayList<JcExtendedListDelta<T>> getExtendedDelta(final Iterable<T> pOldList, final Iterable<T> pNewList, final boolean pAddEquals, final JcULambda.JcLambda_TrU<T, String> pIdResolver, final JcULambda.JcLambda_TTrBool<T> pComparator) {
		final ArrayList<JcListDelta<T>> simpleDeltas = getDelta(pOldList, pNewList, pAddEquals, pIdResolver);
		final var ret = new ArrayList<JcExtendedListDelta<T>>(simpleDeltas.size());
		for (final JcListDelta<T> sd : simpleDeltas) {
			// One extended delta is built per simple delta, so order and count match getDelta.
			final JcExtendedListDelta<T> ed = JcExtendedListDelta.of(sd, pComparator);
			ret.add(ed);
		}
		return ret;
	}

	/**=2nd clean delta
	 *
	 * @param pOldList
	 * @param pNewList
	 * @param pComparator : als vergleicher, denn uneqauls ist nun mehr besser gesuhct als mit der .toString umsetzung
	 */
	public static <T> ArrayList<JcExtendedListDelta<T>> getExtendedDelta(final Iterable<T> pOldList, final Iterable<T> pNewList, final JcULambda.JcLambda_TTrBool<T> pComparator) {
		return getExtendedDelta(pOldList, pNewList, false, p -> p.toString(), pComparator);
	}

	/**=3rd, vergleicht mittels compareTo()
	 *
	 * @param pOldList
	 * @param pNewList
	 * @param pAddEquals : normalerweise will man ja nur die veränderten zahler. Setzte dies auf true falls auch 'totdte hunde' gelistet werden sollen
	 * @param pIdResolver : mittels hashmap muss ja erst ein Identifizierer gefunden werden.
	 */
	public static <T extends Comparable<T>> ArrayList<JcExtendedListDelta<T>> getExtendedDelta(final Iterable<T> pOldList, final Iterable<T> pNewList, final boolean pAddEquals, final JcULambda.JcLambda_TrU<T, String> pIdResolver) {
		// Two items with the same ID count as equal when compareTo returns 0.
		return getExtendedDelta(pOldList, pNewList, pAddEquals, pIdResolver, (pItem1, pItem2) -> pItem1.compareTo(pItem2) == 0);
	}

	/**=4th clean, vergleicht mittels compareTo()
	 *
	 * @param pOldList
	 * @param pNewList
	 */
	public static <T extends Comparable<T>> ArrayList<JcExtendedListDelta<T>> getExtendedDelta(final Iterable<T> pOldList, final Iterable<T> pNewList) {
		// toString() is the ID and compareTo is the comparison, with pAddEquals off.
		return getExtendedDelta(pOldList, pNewList, false, p -> p.toString());
	}

	//######################
	//### UTILS
	//######################

	/**Erlangt das Element am index aus einem browsebaren WHHATEVER, indem linear darüber iteriert wird.
	 * Wäre also nicht-sinnvoll bei komplexeren datenstrukturen. Das is halt das fallback
	 *
	 * @param pIterable
	 * @param pIndex
	 */
	public static <T> T getItemByIndex(final Iterable<T> pIterable, final int pIndex) {
		// Starts at -1 so the first increment gives 0. Out of range returns null, which looks the
		// same as a null element.
		int index = -1;
		for (final T t : pIterable) {
			index++;
			if (index == pIndex) return t;
		}
		return null;
	}

	public static <T> T getItemByIndex(final Collection<T> pCollection, final int pIndex) {
		if (!isIndexOk(pCollection, pIndex)) {
			return null;
		}

		// Benutze hier ausnahmsweise einen (iterator)
		final Iterator<T> iter = pCollection.iterator();
		// Skips pIndex elements. For index 2, next() runs twice here, and the third call returns
		// the item.
		for (int i = 0; i < pIndex; i++) {
			iter.next();
		}
		return iter.next();
	}

	public static <T> T getItemByIndex(final List<T> pList, final int pIndex) {
		if (!isIndexOk(pList, pIndex)) {
			return null;
		}

		// kann in einer liste schnell darauf zugerifen werden
		return pList.get(pIndex);
	}

	public static <T> int getItemCount(final Iterable<T> pIterable) {

		// Collections report size() directly. Any other iterable is walked to the end.
		if (pIterable instanceof Collection) {
			final Collection<T> list = (Collection<T>) pIterable;
			return list.size();

		}
		int count = 0;
		for (final T t : pIterable) {
			count++;
		}
		return count;
	}

	public static <T> boolean isIndexOk(final Iterable<T> pIterable, final int pIndex) {

		if (pIndex < 0) {
			// invalid
			return false;
		}
		int count = 0;
		for (final T t : pIterable) {
			// The pre-increment makes count equal k after the k-th element, so index k-1 is valid.
			// Index 0 is true at the first element. An empty iterable gives false.
			if (pIndex < ++count) {
				return true;
			}
		}
		return false;
	}

	public static <T> boolean isIndexOk(final Collection<T> pCollection, final int pIndex) {
		// Uses size() instead of iterating, so the cost does not grow with the collection.
		return pIndex >= 0 && pIndex < pCollection.size();
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] toArray(final Iterable<T> pItems, final Class<T> pClass) {
		// pItems is iterated twice, once to count and once to copy, so it must yield the same
		// number of elements both times.
		final int count = getItemCount(pItems);
		final T[] ret = (T[]) Array.newInstance(pClass, count);
		int index = -1;
		for (final T t : pItems) {
			index++;
			ret[index] = t;
		}
		return ret;
	}

	public static <T> ArrayList<T> toArrayList(final Iterable<T> pItems) {
		// The count is only the initial capacity. A differing second pass still works.
		final int count = getItemCount(pItems);
		final var ret = new ArrayList<T>(count);
		for (final T t : pItems) {
			ret.add(t);
		}
		return ret;
	}

	@SafeVarargs
	public static <T> ArrayList<T> toArrayList(final T... pItems) {
		final var ret = new ArrayList<T>(pItems.length);
		for (final T t : pItems) {
			ret.add(t);
		}
		return ret;
	}

}
