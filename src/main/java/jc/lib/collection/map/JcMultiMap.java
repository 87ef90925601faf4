/*
 * Maps each key to a FastEqualsList of values. put appends, so duplicate values accumulate under
 * one key, while putUnique goes through addItemUnique. The backing store is a HashMap or a
 * TreeMap, chosen at construction. Map.get, entrySet, putAll and values throw
 * JcXNotImplementedMethodException. size, isEmpty and keySet see keys, whereas getItemCount and
 * getAllValues see individual values. Iteration yields the per-key lists.
 */
package jc.lib.collection.map;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jc.lib.lang.exception.notimplemented.JcXNotImplementedMethodException;
import jc.lib.lang.string.JcStringBuilder;

public class JcMultiMap<K,V> implements Iterable<FastEqualsList<V>>, Serializable, Map<K,V> {

	private static final long	serialVersionUID	= -5957723898350358328L;

	private final Map<K, FastEqualsList<V>>	mMap;

	public JcMultiMap() {
		this(false);
	}

	public JcMultiMap(final boolean pTreeBackingMap) {
		// A TreeMap orders keys naturally and throws NullPointerException on a null key, so the
		// null keys in main work only with the default HashMap.
		this.mMap = pTreeBackingMap ? new TreeMap<K, FastEqualsList<V>>() : new HashMap<K, FastEqualsList<V>>();
	}

	@Override
	public V put(final K pKey, final V pValue) {
		FastEqualsList<V> list = this.mMap.get(pKey);
		if (list == null) {
			list = new FastEqualsList<V>();
			this.mMap.put(pKey, list);
		}
		list.addItem(pValue);
		// Returns null rather than a previous value, because nothing is replaced.
		return null;
	}
	
	public V putUnique(final K pKey, final V pValue) {
		FastEqualsList<V> list = this.mMap.get(pKey);
		if (list == null) {
			list = new FastEqualsList<V>();
			this.mMap.put(pKey, list);
		}
		list.addItemUnique(pValue);
		return null;
	}
	
	/**
	 * Returns the live list, so edits to it change the map; returns null for an unknown key.
	 */
	public FastEqualsList<V> getValues(final K pKey) {
		return this.mMap.get(pKey);
	}
	
	public HashSet<V> getUniqueValues(final K pKey) {
		final FastEqualsList<V> list = this.mMap.get(pKey);
		if (list == null)
			return new HashSet<V>();
		return new HashSet<>(list.getCollectionAdapter());
	}
	
	public V getFirstValue(final K pKey) {		
		final FastEqualsList<V> list = this.getValues(pKey);
		// A key can still map to an empty list after removeItem, hence the count check.
		if (list==null || list.getItemCount() < 1)
			return null;
		return list.getFirstItem();
	}
	
	public Set<K> getAllKeys() {
		return mMap.keySet();
	}
	
	public FastEqualsList<V> getAllValues() {
		final FastEqualsList<V> ret = new FastEqualsList<V>();
		// Values are concatenated into a new list, in the backing map's key iteration order.
		for (final FastEqualsList<V> list : mMap.values())
			ret.addItems(list);
		return ret;
	}
	
	public void removeAllItems(){
		mMap.clear();
	}
	
	@Override
	public Iterator<FastEqualsList<V>> iterator() {
		return this.mMap.values().iterator();
	}
	
	@Override
	public String toString() {
		final StringBuilder sb  = new StringBuilder();
		for (final K key : this.mMap.keySet()){
			sb.append(key+": [");
			final FastEqualsList<V> values = this.getValues(key);
			sb.append(JcStringBuilder.buildFromIterable(", ", values));
			sb.append("]\n");
		}
		// Drops the final "\n"; an empty map leaves the builder empty and skips this.
		if (sb.length()>1)
			sb.setLength(sb.length()-1);
		return sb.toString();
	}

	/**
	 * Sums the per-key list sizes. The data in main gives 4+2+2+2+3 = 13, while size() returns 5.
	 */
	public int getItemCount() {
		int counter=0;
		for (final FastEqualsList<V> x : this.mMap.values())
			counter+=x.getItemCount();
		return counter;
	}

	public void removeKey(final K pKey) {
		this.mMap.remove(pKey);
	}

	public void removeItem(final K pKey, final V pItem) {
		final FastEqualsList<V> values = this.mMap.get(pKey);
		// For an unknown key, values is null and this throws NullPointerException. Removing the
		// last value keeps the key with an empty list.
		values.removeItem(pItem);
	}

	@Override
	public void clear() {
		this.mMap.clear();
	}

	@Override
	@Deprecated
	public Set<java.util.Map.Entry<K, V>> entrySet() {
		throw new JcXNotImplementedMethodException();
	}

	@Override
	@Deprecated
	public V get(final Object pKey) {
		throw new JcXNotImplementedMethodException();
	}

	@Override
	public boolean isEmpty() {
		return mMap.isEmpty();
	}

	@Override
	public Set<K> keySet() {
		return mMap.keySet();
	}

	@Override
	@Deprecated
	public void putAll(final Map<? extends K, ? extends V> pMap) {
		throw new JcXNotImplementedMethodException();
	}

	@Override
	public V remove(final Object pKey) {
		// Drops the key with all its values, and always returns null.
		mMap.remove(pKey);
		return null;
	}

	@Override
	public int size() {
		return mMap.size();
	}

	@Override
	@Deprecated
	public Collection<V> values() {
		//TODO collection adapter erstellen
		throw new JcXNotImplementedMethodException();
	}

	@Override
	public boolean containsKey(final Object pKey) {
		return this.mMap.containsKey(pKey);
	}

	@Override
	public boolean containsValue(final Object pValue) {
		for (final FastEqualsList<V> values : this.mMap.values())
			for (final V v: values)
				if (pValue.equals(v))
					return true;
		return false;
	}


	//#region Testing
 	public static void main(final String[] args) {
		// Demonstrates grouping, including an empty-string key and a null key, each holding
		// several values.
		final JcMultiMap<String,String> map = new JcMultiMap<String, String>();
		map.put("Doe", "Anna");
		map.put("Doe", "Ben");
		map.put("Doe", "Cleo");
		map.put("Doe", "Dirk");
		map.put("Roe", "Emil");
		map.put("Roe", "Fiona");
		map.put("Moe", "Gus");
		map.put("Moe", "Hanna");
		map.put("", "Ivo");
		map.put("", "Jule");
		map.put(null, "Kurt");
		map.put(null, "Lina");
		map.put(null, "Mats");
		for (final String key : map.getAllKeys()) {
			final FastEqualsList<String> values = map.getValues(key);
			System.out.println("Key: "+key+" ("+values.getItemCount()+")");
			for (final String value : values)
				System.out.println("\t"+value);
		}
		System.out.println("Done.");
	}
	//#end-region

}
