package jc.lib.lang.string;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jc.lib.collection.list.JcList_int;

class JcTextReplacerTest {

	@Test
	void replacesListedPositionsAndSkipsMinusOne() {
		final JcList_int locations = new JcList_int();
		for (final int pos : new int[] { 0, -1, 6 }) locations.addItem(pos);
		final JcTextReplacer replacer = new JcTextReplacer("ab-ab-ab-ab".toCharArray());
		assertEquals(2, replacer.replace("ab", "XYZ", locations));
		assertEquals("XYZ-ab-XYZ-ab", replacer.toString());
	}

}
