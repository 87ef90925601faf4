/*
 * Saves screenshots of the fixed 550×100 screen region at (650, 850) as PNGs, one after another,
 * in a loop that never ends on its own.
 */
package jc.games.elderscrolls.eso.gui.icons.abilities.util;

import java.awt.AWTException;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Generator
{

	public static void main(final String[] args) throws IOException, AWTException
	{
		final Robot robot = new Robot();
		final Rectangle screenRect = new Rectangle(
				650, 850, 550, 100
 			);
		int counter = 0;
		for (;;)
		{
			final BufferedImage screenFullImage = robot.createScreenCapture(screenRect);
			// Paths are relative to the working directory, and the test folder has to exist for
			// the write to succeed.
			final File newFile = new File("test/img_" + System.currentTimeMillis() + ".png");
			ImageIO.write(screenFullImage, "png", newFile);
			System.out.println("Saved " + newFile + " : " + ++counter);
		}
	}

}
