package jc.games.warframe.scanner.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class ColorProfileTest {

	@Test void matchesOnlyWhenEveryChannelIsWithinItsRangeEndsIncluded() {
		// Arguments pair up as min and max per channel: red 10..20, green 30..40, blue 50..60.
		final ColorProfile p = new ColorProfile(10, 20, 30, 40, 50, 60);
		assertTrue(p.matches(new Color(10, 40, 50).getRGB()));
		assertTrue(p.matches(new Color(20, 30, 60).getRGB()));
		assertFalse(p.matches(new Color(9, 35, 55).getRGB()));
		assertFalse(p.matches(new Color(15, 41, 55).getRGB()));
		assertFalse(p.matches(new Color(15, 35, 61).getRGB()));
	}
}
