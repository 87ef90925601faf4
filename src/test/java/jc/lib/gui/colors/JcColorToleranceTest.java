package jc.lib.gui.colors;

import static jc.games.fallout.fallout76.hackaid.FO76HackAid_CoordinateFinder.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/** The colour rules the coordinate finder counts and splits with, on its own constants. */
class JcColorToleranceTest {
	private static JcColorARGB c(final int pA, final int pR, final int pG, final int pB) {
		return new JcColorARGB(pA, pR, pG, pB);
	}

	@Test void orderCanTolerateAndInclusiveBounds() {
		// natural order: equal colours share one TreeMap key, any channel difference makes another
		final TreeMap<JcColorARGB, Integer> m = new TreeMap<>();
		for (final int argb : new int[] { 0xFF102030, 0xFF102030, 0x7F102030, 0xFF102031, 0xFF112030 })
			m.merge(new JcColorARGB(argb), 1, Integer::sum);
		assertEquals(4, m.size());
		assertEquals(2, m.get(c(255, 0x10, 0x20, 0x30)));
		final JcColorARGB a = new JcColorARGB(0xFF102030), b = new JcColorARGB(0xFF102031);
		assertTrue(Integer.signum(a.compareTo(b)) == -Integer.signum(b.compareTo(a)) && a.compareTo(b) != 0);

		// canTolerate: within +-TOLERANCE of FIND per channel, the bound included
		assertTrue(FIND.canTolerate(c(255, 15, 15, 15), TOLERANCE));
		assertFalse(FIND.canTolerate(c(255, 14, 255, 255), TOLERANCE));
		assertFalse(FIND.canTolerate(c(255, 255, 255, 14), TOLERANCE));
		assertFalse(FIND.canTolerate(c(254, 255, 255, 255), TOLERANCE));

		// accept: min and max of every channel inclusive
		assertTrue(FIND_LINES_BLACK_TOLERANCE.accept(c(255, 0, 0, 0)));
		assertTrue(FIND_LINES_BLACK_TOLERANCE.accept(c(255, 100, 100, 100)));
		assertFalse(FIND_LINES_BLACK_TOLERANCE.accept(c(255, 101, 0, 0)));
		assertFalse(FIND_LINES_BLACK_TOLERANCE.accept(c(255, 0, 0, 101)));
		assertFalse(FIND_LINES_BLACK_TOLERANCE.accept(c(254, 0, 0, 0)));
		assertTrue(FIND_LINES_TOLERANCE.accept(c(255, 245, 255, 195)));
		assertTrue(FIND_LINES_TOLERANCE.accept(c(255, 255, 245, 205)));
		assertFalse(FIND_LINES_TOLERANCE.accept(c(255, 255, 244, 200)));
		assertFalse(FIND_LINES_TOLERANCE.accept(c(255, 255, 255, 194)));
		assertFalse(FIND_LINES_TOLERANCE.accept(c(255, 255, 255, 206)));
	}
}
