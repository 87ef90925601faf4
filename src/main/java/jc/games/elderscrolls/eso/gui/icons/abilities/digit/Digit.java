/*
 * Holds one glyph image for each digit and for the dot, each loaded from a resource beside this
 * enum when the enum is initialised, and finds which glyph sits at a given spot in a larger image.
 * getMatchingDigit tries the constants in declaration order and returns the first one whose
 * non-ignored glyph pixels all land on image pixels that UImage.isPixel accepts. The caller's
 * JcColorARGB is reused as scratch for each compared pixel.
 */
package jc.games.elderscrolls.eso.gui.icons.abilities.digit;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import jc.games.elderscrolls.eso.gui.icons.abilities.UImage;
import jc.lib.gui.colors.JcColorARGB;

public enum Digit
{
	/**
	 * The first fit wins, so this order decides which glyph is reported when several fit at one
	 * spot; DIGIT_8 is tried before all others.
	 */
	DIGIT_8('8', "res/8.png"),
	DIGIT_0('0', "res/0.png"),
	DIGIT_1('1', "res/1.png"),
	DIGIT_2('2', "res/2.png"),
	DIGIT_3('3', "res/3.png"),
	DIGIT_4('4', "res/4.png"),
	DIGIT_5('5', "res/5.png"),
	DIGIT_6('6', "res/6.png"),
	DIGIT_7('7', "res/7.png"),
	DIGIT_9('9', "res/9.png"),
	DIGIT_DOT('.', "res/dot.png");

	public final char			Character;
	public final BufferedImage	Image;

	private Digit(final char pCharacter, final String pInternalFilename)
	{
		this.Character = pCharacter;
		// A missing resource throws here, which fails initialisation of the whole enum.
		try (InputStream res = this.getClass().getResourceAsStream(pInternalFilename))
		{
			if (res == null)
				throw new IllegalStateException("Ressource '" + pInternalFilename + "' not available!");
			this.Image = ImageIO.read(res);
		}
		catch (final IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private boolean matchesImageLocation(final BufferedImage pImage, final int pX, final int pY, final JcColorARGB pARGB, final BufferedImage pErrorImage)
	{
		// Rejects glyphs that would run past the image edge, e.g. a 7-wide glyph at x 95 in a
		// 100-wide image would need 102 columns.
		if (pX + this.Image.getWidth() > pImage.getWidth())
			return false;
		if (pY + this.Image.getHeight() > pImage.getHeight())
			return false;

		for (int y = 0; y < this.Image.getHeight(); y++)
			for (int x = 0; x < this.Image.getWidth(); x++)
			{
				final int digitVal = this.Image.getRGB(x, y);
				if (digitVal == UImage.IGNORE_COLOR.getRGB())
					continue;

				final int imageVal = pImage.getRGB(pX + x, pY + y);
				pARGB.setArgb(imageVal);
				if (UImage.isPixel(pARGB) == false)
					return false;
			}
		return true;
	}

	public static Digit getMatchingDigit(final BufferedImage pImage, final int pX, final int pY, final JcColorARGB pARGB, final BufferedImage pErrorImage)
	{
		for (final Digit digit : Digit.values())
			if (digit.matchesImageLocation(pImage, pX, pY, pARGB, pErrorImage))
				return digit;
		return null;
	}

}
