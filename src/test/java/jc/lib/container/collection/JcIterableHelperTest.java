package jc.lib.container.collection;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jc.lib.collection.iterable.JcExtendedListDelta;
import jc.lib.collection.iterable.JcListDelta;

class JcIterableHelperTest {

	private static String str(final List<? extends JcListDelta<String>> pDeltas) {
		final List<String> ret = new ArrayList<>();
		for (final JcListDelta<String> d : pDeltas) ret.add(d.mType + ":" + d.mOldValue + ">" + d.mNewValue);
		return String.join(" ", ret);
	}

	@Test void getDelta() {
		final List<String> oldL = List.of("a", "b"), newL = List.of("b", "c");
		// The two-argument form lists only differences, in list order.
		assertEquals("OLD_MISSING:a>null NEW_ADDED:null>c", str(JcIterableHelper.getDelta(oldL, newL)));
		// With these arguments unchanged entries are listed too, as EQUAL.
		assertEquals("OLD_MISSING:a>null EQUAL:b>b NEW_ADDED:null>c", str(JcIterableHelper.getDelta(oldL, newL, true, s -> s)));
		// id by first letter: "b1" and "b2" pair up, the comparator tells them apart
		final List<JcExtendedListDelta<String>> ext = JcIterableHelper.getExtendedDelta(List.of("b1"), List.of("b2"), true, s -> s.substring(0, 1));
		assertEquals("EQUAL:b1>b2", str(ext));
		// Matched by id but holding different values.
		assertFalse(ext.get(0).mValuesEqual);
	}

	@Test void toArrayOfStrings() {
		// The class argument lets it return a typed String[].
		final String[] a = JcIterableHelper.toArray(List.of("a", "b"), String.class);
		assertArrayEquals(new String[] { "a", "b" }, a);
	}
}
