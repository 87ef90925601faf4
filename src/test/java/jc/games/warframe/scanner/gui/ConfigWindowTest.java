package jc.games.warframe.scanner.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import jc.Printed;

public class ConfigWindowTest {

	/**
	 * A one-pixel-high RGB row with the given colors; also used by UImageTest.
	 */
	public static BufferedImage row(Color... pPixels) {
		final BufferedImage ret = new BufferedImage(pPixels.length, 1, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < pPixels.length; x++) ret.setRGB(x, 0, pPixels[x].getRGB());
		return ret;
	}

	@Test void countHitsCountsAndPaintsPixelsWithinTolerance50Of50_200_200() throws Exception {
		final Color[] pixels = { new Color(50, 200, 200), new Color(0, 150, 250), new Color(100, 250, 150), // edges included
				new Color(101, 200, 200), new Color(50, 149, 200), new Color(50, 200, 251) }; // one step outside
		final BufferedImage img = row(pixels);
		// countHits is private and static (invoked with a null receiver), so it is reached through
		// reflection.
		final Method countHits = ConfigWindow.class.getDeclaredMethod("countHits", BufferedImage.class);
		countHits.setAccessible(true);

		// Ranges include their ends: red 0..100, green 150..250, blue 150..250. Pixels 3 to 5 each
		// go one step out on one channel and keep their color.
		assertEquals(3, countHits.invoke(null, img));
		for (int x = 0; x < pixels.length; x++) {
			assertEquals(x < 3 ? Color.MAGENTA.getRGB() : pixels[x].getRGB(), img.getRGB(x, 0), "pixel " + x);
		}
	}

	@Test void tableLayoutPlacesTheSixComponentsInTwoColumnsAndThreeRows() throws Exception {
		final ConfigWindow w = new ConfigWindow();
		try {
			final Container c = w.getContentPane();
			// At 300x224 the first column gets its fixed 100 and the second the other 200. The 224
			// - 24 = 200 left over is split into two rows of 100.
			c.setSize(300, 224);
			c.doLayout();
			// columns: 100 px fixed, rest shared; rows: two sharing what the fixed 24 px leave
			final Rectangle[] expected = { new Rectangle(0, 0, 100, 100), new Rectangle(100, 0, 200, 100),
					new Rectangle(0, 100, 100, 100), new Rectangle(100, 100, 200, 100),
					new Rectangle(0, 200, 100, 24), new Rectangle(100, 200, 200, 24) };
			assertEquals(6, c.getComponentCount());
			for (int i = 0; i < 6; i++) assertEquals(expected[i], c.getComponent(i).getBounds(), "component " + i);
		} finally {
			w.dispose();
		}
	}

	/** Start and Stop play their sounds (on the stand-in sound device of stubs/sound); a failure would be printed */
	@Test void startAndStopPlayTheirSounds() throws Exception {
		final ConfigWindow w = new ConfigWindow();
		try {
			// Component 5 is the bottom-right cell, the Start/Stop button.
			final JButton b = (JButton) w.getContentPane().getComponent(5);
			assertEquals("", Printed.err(() -> {
				b.doClick();
				Thread.sleep(300); // the check loop registers itself
				b.doClick();
			}));
			assertEquals("Start", b.getText());
			// Go again while the stopped loop still sleeps: its end must not stop the new scan
			b.doClick();
			// After the old loop has had time to wake, the button must still read "Stop".
			Thread.sleep(800);
			assertEquals("Stop", b.getText());
			b.doClick();
		} finally {
			w.dispose();
		}
	}
}
