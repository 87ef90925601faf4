/*
 * Captures the whole screen again and again for about five seconds, feeding each capture into a
 * JcImageDeltaCreator built with cyan, then writes its delta image as a PNG and pings. Two pings
 * bracket a three-second wait before capturing begins.
 */
package jc.games.elderscrolls.eso.gui.icons.abilities.util;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import jc.games.elderscrolls.eso.ability.reminder.sounds.Sound;
import jc.lib.io.images.JcImageDeltaCreator;
import jc.lib.lang.thread.JcUThread;

public class FrameBorderChecker
{

	public static void main(final String[] args) throws AWTException, IOException, LineUnavailableException, UnsupportedAudioFileException
	{
		final JcImageDeltaCreator idc = new JcImageDeltaCreator(Color.CYAN);
		{
			System.out.println("Waiting...");
			Sound.PING.play();
			JcUThread.sleep(3000);
			Sound.PING.play();
		}
		final long startMs;
		long runMs;

		// The clock starts after the wait, so only capture time counts, and the loop always takes
		// at least one capture before checking it.
		startMs = System.currentTimeMillis();
		System.out.println("Started!");

		final Robot rob = new Robot();

		do
		{
			final BufferedImage screen = rob.createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
			idc.addDelta(screen);

			runMs = System.currentTimeMillis() - startMs;
			// 5sec
			if (runMs>5_000) {
				break;
			}
		} while (true);

		System.out.println("Output...");
		ImageIO.write(idc.getDeltaImage(), "png", new File("E:\\collapsed.png"));
		System.out.println("Done!");
		Sound.PING.play();
	}

}
