/*
 * Feeds one saved image into a JcImageDeltaCreator built with cyan and writes its delta image as a
 * PNG, the file-based counterpart of the screen-capturing checker.
 */
package jc.games.elderscrolls.eso.gui.icons.abilities.util;

import java.awt.AWTException;
import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import jc.lib.io.images.JcImageDeltaCreator;

public class FrameBorderChecker2
{

	public static void main(final String[] args) throws AWTException, IOException
	{
		final JcImageDeltaCreator idc = new JcImageDeltaCreator(Color.CYAN);

		idc.addDelta(ImageIO.read(new File("E:\\imageDelta.png")));

		System.out.println("Output...");
		ImageIO.write(idc.getDeltaImage(), "png", new File("E:\\collapsed.png"));
		System.out.println("Done!");

	}

}
