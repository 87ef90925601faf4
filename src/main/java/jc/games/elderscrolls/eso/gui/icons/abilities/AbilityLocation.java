/*
 * Records where a recognised icon was found in a captured image and reads the number drawn under
 * it as text, digit by digit. Creating one also registers it on the icon's Ability, so the ability
 * can report its latest location. readValue walks a strip 9 pixels high that starts 7 pixels below
 * the icon. At each column holding bright pixels it asks Digit for a match, and it caches the text
 * for the getters to parse.
 */
package jc.games.elderscrolls.eso.gui.icons.abilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import jc.games.elderscrolls.eso.gui.icons.abilities.digit.Digit;
import jc.lib.gui.colors.JcColorARGB;

public class AbilityLocation {
	
	public final AbilityIcon 	Icon;
	public final int			X;
	public final int			Y;

	public AbilityLocation(final AbilityIcon pIcon, final int pX, final int pY, final boolean pSlottedMode) {
		this.Icon = pIcon;
		this.X = pX;
		this.Y = pY;
		this.mSlottedMode = pSlottedMode;
		// Precondition: the icon must have a ParentAbility, and the frame icons have none.
		this.Icon.ParentAbility.setLocation(this);
	}

	private final boolean 		mSlottedMode;
	
	private String mValue = null;

	private BufferedImage getImage() {return this.mSlottedMode ? this.Icon.SlottedImage : this.Icon.ActiveImage;}

	public String readValue(final BufferedImage pImage, final BufferedImage pErrorImage) {
		// The first read is kept, so later calls return the cached text even when given a new
		// image.
		if (this.mValue == null) {

			final Graphics g = pErrorImage == null ? null : pErrorImage.getGraphics();
			if (g != null) {
				g.setColor(Color.GREEN);
				g.drawRect(this.X - 1, this.Y - 1, this.getImage().getWidth() + 1, this.getImage().getHeight() + 1);
				g.drawString(this.Icon.ParentAbility.name(), this.X, this.Y + 20);
			}
			final JcColorARGB	ARGB	= new JcColorARGB();
			final int 			y 		= this.Y + this.getImage().getHeight() + 7;
			if (g != null) {
				g.setColor(Color.WHITE);
				g.drawRect(this.X - 1, y - 1, this.getImage().getWidth() + 2, 12);
			}
			String string = "";
			for (int x = 0; x < this.getImage().getWidth(); x++) {
				if (!hasColumnPixels(pImage, this.X + x, y, ARGB)) {
					if (g != null) {
						g.setColor(Color.RED);
						g.drawLine(this.X + x, y, this.X + x, y);
					}
					continue;
				}
				final Digit matchingDigit = Digit.getMatchingDigit(pImage, this.X + x, y, ARGB, pErrorImage);
				if (matchingDigit != null) {
					// Skips the rest of the matched digit: with a 5-pixel-wide digit found at
					// x=10, x becomes 14 and the loop step moves on to 15.
					x += matchingDigit.Image.getWidth() - 1;
					string += matchingDigit.Character;
				}
			}
			this.mValue = string;
		}
		return this.mValue;

	}

	private static boolean hasColumnPixels(final BufferedImage pImage, final int pX, final int pY, final JcColorARGB pARGB) {
		// A strip that would run past the bottom of the image counts as empty, so no digit is read
		// there.
		if (pY + 9 > pImage.getHeight()) return false;
		for (int y=0; y<9; y++) {
			final int val = pImage.getRGB(pX, pY+y);
			pARGB.setArgb(val);
			if (UImage.isPixel(pARGB)) return true;
		}
		return false;
	}

	public String getString() { return this.mValue; }
	public Integer getInt() {return this.mValue == null ? null : Integer.valueOf(this.mValue);}
	public Float getFloat() {return this.mValue == null ? null : Float.valueOf(this.mValue);}


	@Override
	public String toString() {
		return "AbilityLocation [Icon=" + this.Icon + ", X=" + this.X + ", Y=" + this.Y + "]";
	}

}
