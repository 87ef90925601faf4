/*
 * Paints every non-black pixel of each image in folder work2 cyan and saves the result beside the
 * source. It also tracks the smallest red, green and blue values among those pixels and prints
 * them at the end.
 */
package jc.games.elderscrolls.eso.gui.icons.abilities.util;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import jc.lib.gui.colors.JcColorARGB;
import jc.lib.math.JcUHex;

public class IconRecolorer
{

	public static void main(final String[] args) throws IOException
	{
		final int CHANNEL_R = 1;
		final int CHANNEL_G = 2;
		final int CHANNEL_B = 3;

		// Index 0 is unused. Each minimum starts at Integer.MAX_VALUE so the first pixel replaces
		// it, and it stays there if no non-black pixel is found.
		final int smallesDigit[] = new int[4];
		for (int i = 0; i < smallesDigit.length; i++)
			smallesDigit[i] = Integer.MAX_VALUE; // max integer value

		System.out.println("Converting files...");

		final File dir = new File("work2");

		final JcColorARGB argb = new JcColorARGB();

		for (final File file : dir.listFiles())
		{
			// Skips names with an underscore, which includes outputs of earlier runs such as
			// a.png_corr.png.
			if (file.getName().contains("_"))
				continue;

			System.out.println("File " + file);
			final BufferedImage img = ImageIO.read(file);
			for (int y = 0; y < img.getHeight(); y++)
				for (int x = 0; x < img.getWidth(); x++)
				{
					final int rgb = img.getRGB(x, y);

					// Only exact opaque black is skipped; black with any other alpha counts as a
					// pixel.
					if (rgb == Color.BLACK.getRGB())
						continue;

					System.out.println(x + "\t" + y + "\t" + JcUHex.int2hex(rgb) + "\t" + rgb);
					img.setRGB(x, y, Color.CYAN.getRGB());

					argb.setArgb(rgb);

					if (smallesDigit[CHANNEL_R]>argb.Red)
						smallesDigit[CHANNEL_R] = argb.Red;
					if (smallesDigit[CHANNEL_G]>argb.Green)
						smallesDigit[CHANNEL_G] = argb.Green;
					if (smallesDigit[CHANNEL_B]>argb.Blue)
						smallesDigit[CHANNEL_B] = argb.Blue;
				}

			ImageIO.write(img, "png", new File(file.toString() + "_corr.png"));
		}

		System.out.println("Done!");
		System.out.println("Cyan: " + Color.CYAN.getRGB());
		System.out.println("Smallest:");
		System.out.println("\tR: " + smallesDigit[CHANNEL_R]);
		System.out.println("\tG: " + smallesDigit[CHANNEL_G]);
		System.out.println("\tB: " + smallesDigit[CHANNEL_B]);

	}

}
