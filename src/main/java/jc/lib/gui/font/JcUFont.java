package jc.lib.gui.font;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

public abstract class JcUFont {
	private JcUFont() {}

	/** Size of pText drawn with the current font of pG. */
	public static Dimension getTextDimension(final Graphics pG, final String pText) {
		final FontMetrics fm = pG.getFontMetrics();
		// The height is the font's line height, whatever characters pText holds.
		return new Dimension(fm.stringWidth(pText), fm.getHeight());
	}
}
