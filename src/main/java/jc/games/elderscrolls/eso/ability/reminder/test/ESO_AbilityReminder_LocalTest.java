/*
 * Runs active-ability detection offline on each image file named in the arguments, prints the
 * found locations, and writes a copy of each image as "<name>_out.png". A background thread prints
 * elapsed milliseconds roughly every 10 ms; its loop never ends, so main finishes with
 * System.exit.
 */
package jc.games.elderscrolls.eso.ability.reminder.test;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;

import jc.games.elderscrolls.eso.gui.icons.abilities.AbilityIcon;
import jc.games.elderscrolls.eso.gui.icons.abilities.AbilityLocation;
import jc.games.elderscrolls.eso.gui.icons.abilities.AbilityLocationsManager;
import jc.lib.lang.thread.JcUThread;

public class ESO_AbilityReminder_LocalTest {

	public static void main(final String[] args) throws IOException {

		new Thread(() -> msPinger()).start();

		System.out.println("Staring at " + new Date());
		for (final String filename : args) test(new AbilityLocationsManager(AbilityIcon.FRAME_ACTIVE, false, true), filename);

		System.out.println("All done at " + new Date());
		System.exit(0);
	}

	public static void test(final AbilityLocationsManager pAbilityLocations, final String pFilename) throws IOException {
		System.out.println("\n\nRunning test on " + pFilename);
		final File fullscreenImage = new File(pFilename);
		final BufferedImage img = ImageIO.read(fullscreenImage);
		// The file is read twice so the analysed image and the image written to disk are separate
		// objects.
		final BufferedImage imgOut = ImageIO.read(fullscreenImage);
		// The search rectangle covers the whole image, from (0,0) to its full width and height.
		final ArrayList<AbilityLocation> abilities = pAbilityLocations.getActiveAbilitiyLocations(img, imgOut, new Rectangle(0, 0, img.getWidth(), img.getHeight()));
		for (final AbilityLocation ab : abilities) {
			System.out.println("	" + ab);
		}
		// For example "shot.png" produces "shot.png_out.png" beside it.
		ImageIO.write(imgOut, "png", new File(pFilename + "_out.png"));
	}

	private static void msPinger() {
		final long startMs = System.currentTimeMillis();
		while (true) {
			JcUThread.sleep(10);
			// Milliseconds since the pinger started, printed on each pass of the loop.
			final long diff = System.currentTimeMillis() - startMs;
			System.out.println(diff);

		}
	}

}
