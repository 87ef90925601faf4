package jc.games.fallout.fallout76.hackaid;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The finder's line and letter split on a picture put under its literal file name (restored after), run under xvfb-run:
 * black everywhere, two white letters (740,420 5x10 and 750,420 3x10) in the first box, the second box empty.
 */
class FO76HackAid_CoordinateFinderTest {
	/**
	 * The finder reads this fixed path, so the test writes its picture there and puts back
	 * whatever was there before.
	 */
	private static final File PIC = new File("D:\\test\\jc\\JcGameTools\\FO76HackAid\\fo76-1.png");

	private FO76HackAid_CoordinateFinder mWin;

	/**
	 * Paints on the event thread into an image the size of the test picture, so pixel positions
	 * match the picture's own.
	 */
	private BufferedImage paint() throws Exception {
		final BufferedImage ret = new BufferedImage(1105, 765, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> this.mWin.paintGraphics(ret.getGraphics()));
		return ret;
	}
	/**
	 * Counts pixels exactly equal to pColor in the half-open box from (pX0,pY0) up to but not
	 * including (pX1,pY1).
	 */
	private static int count(final BufferedImage pImg, final Color pColor, final int pX0, final int pY0, final int pX1, final int pY1) {
		int ret = 0;
		for (int y = pY0; y < pY1; y++)
			for (int x = pX0; x < pX1; x++)
				if (pImg.getRGB(x, y) == pColor.getRGB()) ret++;
		return ret;
	}

	@Test void greenLetterBoxesAndBadNumberErrorText() throws Exception {
		// A null snapshot means there was nothing before, so the finally block deletes the picture
		// instead of restoring it.
		final byte[] userPic = PIC.exists() ? Files.readAllBytes(PIC.toPath()) : null;
		final Preferences parent = Preferences.userNodeForPackage(FO76HackAid_CoordinateFinder.class);
		final ByteArrayOutputStream prefs = parent.nodeExists("FO76HackAid_CoordinateFinder") ? new ByteArrayOutputStream() : null;
		if (prefs != null) parent.node("FO76HackAid_CoordinateFinder").exportNode(prefs);
		final BufferedImage pic = new BufferedImage(1105, 765, BufferedImage.TYPE_INT_RGB);
		final Graphics g = pic.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(740, 420, 5, 10);
		g.fillRect(750, 420, 3, 10);
		ImageIO.write(pic, "png", PIC);
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					this.mWin = new FO76HackAid_CoordinateFinder();
				} catch (final Exception e) {
					throw new RuntimeException(e);
				}
				// Every text field beside gTxtX gets a valid number; only gTxtX is later made
				// invalid.
				for (final Component c : this.mWin.gTxtX.getParent().getComponents())
					if (c instanceof JTextField) ((JTextField) c).setText("10");
			});
			BufferedImage out = this.paint();
			// line 409..430 of box 1 splits into letters 739 w6 and 749 w4 (magenta), trimmed to the letters (green)
			assertEquals(Color.MAGENTA.getRGB(), out.getRGB(739, 419));
			for (final int[] p : new int[][] { { 740, 420 }, { 745, 430 }, { 750, 420 }, { 753, 430 } })
				assertEquals(Color.GREEN.getRGB(), out.getRGB(p[0], p[1]));
			// Each green letter outline counts 2 × (width + height) pixels: 2 × 15 + 2 × 13 = 56,
			// so no other green may appear.
			assertEquals(2 * (5 + 10) + 2 * (3 + 10), count(out, Color.GREEN, 0, 0, 1105, 765));
			assertEquals(Color.WHITE.getRGB(), out.getRGB(742, 425));
			assertEquals(0, count(out, Color.RED, 100, 80, 400, 102));
			// the dots' red bounding box: ~840000 black dots spread about 600 px round (10, 10), so its right and bottom edges lie near 620
			assertTrue(count(out, Color.RED, 400, 0, 735, 765) > 100);

			// A field that is not a number must show red error text and drop the letter boxes,
			// while the picture itself still draws.
			SwingUtilities.invokeAndWait(() -> this.mWin.gTxtX.setText("abc"));
			out = this.paint();
			assertTrue(count(out, Color.RED, 100, 80, 400, 102) > 20); // the error text over the picture
			assertEquals(Color.WHITE.getRGB(), out.getRGB(742, 425));
			assertEquals(0, count(out, Color.GREEN, 0, 0, 1105, 765));
		} finally {
			if (this.mWin != null) SwingUtilities.invokeAndWait(this.mWin::dispose);
			// The node is always removed, and the snapshot is re-imported only if a node existed
			// before.
			parent.node("FO76HackAid_CoordinateFinder").removeNode();
			if (prefs != null) Preferences.importPreferences(new ByteArrayInputStream(prefs.toByteArray()));
			if (userPic != null) Files.write(PIC.toPath(), userPic);
			else PIC.delete();
		}
	}
}
