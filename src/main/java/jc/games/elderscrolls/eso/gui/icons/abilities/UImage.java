/*
 * Holds the matching settings shared in this package: the cyan colour handed to JcUImage pattern
 * matching, and the brightness test that marks text pixels when values are read.
 */
package jc.games.elderscrolls.eso.gui.icons.abilities;

import java.awt.Color;

import jc.lib.gui.colors.JcColorARGB;
import jc.lib.io.images.JcUImage;

public class UImage {
	public static final Color						IGNORE_COLOR 			= Color.CYAN;
	public static final JcUImage.IgnoreColorsImpl	IGNORE_COLORS_LAMBDA	= new JcUImage.IgnoreColorsImpl(IGNORE_COLOR.getRGB());
	public static final short						MIN_BIT_VALUE			= 130;

	public static boolean isPixel(final JcColorARGB pARGB) {
		// Each channel must exceed 130, so (200, 200, 200) counts, while (255, 255, 100) and a
		// channel of exactly 130 do not.
		if (   pARGB.Red   > UImage.MIN_BIT_VALUE
				&& pARGB.Green > UImage.MIN_BIT_VALUE
				&& pARGB.Blue  > UImage.MIN_BIT_VALUE) {
			return true;
		}
		return false;
	}
}
