/*
 * Counts the pixels of an image near red 206, green 190, blue 42. It can also paint diagnostic
 * colours into the image, and it prints per-pixel channel values and the observed channel ranges
 * to the console.
 */
package jc.games.warframe.scanner.util;

import java.awt.Color;
import java.awt.image.BufferedImage;

import jc.lib.gui.colors.JcColorARGB;
import jc.lib.math.JcUMath;

public class UImage {
	
	public static int analyzePicutre(BufferedImage image, boolean colorize) {
		int hits = 0;
		final ColorValRange	racc = new ColorValRange(),
							bacc = new ColorValRange(),
							gacc = new ColorValRange();
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				final int c = image.getRGB(x, y);
				final JcColorARGB argb = new JcColorARGB(c);
				final int	r = argb.Red,
							g = argb.Green,
							b = argb.Blue;
				
				// ColorValRange skips zero values, so the printed ranges ignore zero channels.
				racc.add(r);
				gacc.add(g);
				bacc.add(b);
				
				final boolean	rok = JcUMath.isCloseTo(r, 206, 37),
								gok = JcUMath.isCloseTo(g, 190, 32),
								bok = JcUMath.isCloseTo(b,  42, 29);
				if (r == 0 || g == 0 || b == 0) {
					// ignore
				} else {
					System.out.println( x+"/"+y+"\t"
										+"r "+r+" "+(rok)+"\t"
										+"g "+g+" "+(gok)+"\t"
										+"b "+b+" "+(bok)+"\t"
										+((rok && gok && bok)) + "\t");
					// Marks are painted in the order yellow, red, magenta, so a later mark
					// overwrites an earlier one; pixels with a zero channel are never painted
					// yellow.
					if (colorize)
						image.setRGB(x, y, Color.YELLOW.getRGB());
				}
				// Red marks a pixel with any channel between 1 and 9.
				if (r<10 && r != 0 || g < 10 && g != 0 || b< 10 && b != 0) {
					if (colorize)
						image.setRGB(x, y, Color.RED.getRGB());
				}				
				
				if (rok && gok && bok) {
					hits++;
					if (colorize) image.setRGB(x, y, Color.MAGENTA.getRGB());
				}
			}
		}
		
		System.out.println("R: "+racc);
		System.out.println("G: "+gacc);
		System.out.println("B: "+bacc);

		return hits;
	}

}
