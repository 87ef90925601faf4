package jc.games.warframe.scanner.util;

import static org.junit.jupiter.api.Assertions.*;
import static jc.games.warframe.scanner.gui.ConfigWindowTest.row;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class UImageTest {

	@Test void analyzePicutreCountsPixelsNear206_190_42AndMarksThemByRule() {
		// Hit ranges include their ends: red 169..243, green 158..222, blue 13..71, so 37, 32 and
		// 29 either side of 206,190,42.
		final Color[] pixels = { new Color(169, 158, 13), new Color(243, 222, 71), // tolerance edges: hits
				new Color(168, 190, 42), // one below red's edge, no zero channel: yellow
				new Color(206, 190, 5), // a channel below 10: red
				new Color(0, 190, 42) }; // a zero channel and no hit: left alone
		final BufferedImage plain = row(pixels);
		// Without marking, the count is the same and no pixel changes.
		assertEquals(2, UImage.analyzePicutre(plain, false));
		for (int x = 0; x < pixels.length; x++) assertEquals(pixels[x].getRGB(), plain.getRGB(x, 0));

		final BufferedImage marked = row(pixels);
		assertEquals(2, UImage.analyzePicutre(marked, true));
		final Color[] expected = { Color.MAGENTA, Color.MAGENTA, Color.YELLOW, Color.RED, pixels[4] };
		for (int x = 0; x < pixels.length; x++) assertEquals(expected[x].getRGB(), marked.getRGB(x, 0), "pixel " + x);
	}
}
