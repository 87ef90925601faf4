package jc.lib.gui.graphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Wraps a Graphics (a Graphics2D, as from BufferedImage.getGraphics()) with drawing helpers.
 */
public class JcGraphics {
	private final Graphics2D mG;

	public JcGraphics(final Graphics pG) {
		// Throws ClassCastException if pG is not a Graphics2D.
		this.mG = (Graphics2D) pG;
	}

	public void setColor(final Color pColor) {
		this.mG.setColor(pColor);
	}
	public void scale(final double pSx, final double pSy) {
		this.mG.scale(pSx, pSy);
	}

	/** One pixel at (pX, pY). */
	public void drawDot(final int pX, final int pY) {
		// A zero-length line draws exactly one pixel.
		this.mG.drawLine(pX, pY, pX, pY);
	}
	public void drawLine(final int pX1, final int pY1, final int pX2, final int pY2) {
		this.mG.drawLine(pX1, pY1, pX2, pY2);
	}
	/** Outline like Graphics.drawRect, with float coordinates. */
	public void drawRect(final float pX, final float pY, final float pW, final float pH) {
		this.mG.draw(new Rectangle2D.Float(pX, pY, pW, pH));
	}
	/** Outline of pRect (Graphics.drawRect: covers x..x+width, y..y+height) in pColor. */
	public void drawRect2(final Color pColor, final Rectangle pRect) {
		this.mG.setColor(pColor);
		this.mG.drawRect(pRect.x, pRect.y, pRect.width, pRect.height);
	}
	/** Outline on the outermost of the pW x pH pixels starting at (pX, pY). */
	public void drawRectOn(final int pX, final int pY, final int pW, final int pH) {
		// With pX 5 and pW 10, the outline covers columns 5..14, the same pixels as a fill of that
		// size.
		this.mG.drawRect(pX, pY, pW - 1, pH - 1);
	}
	/** Outline on the pixels just outside the pW x pH pixels starting at (pX, pY). */
	public void drawRectAround(final int pX, final int pY, final int pW, final int pH) {
		// With pX 5 and pW 10, the outline covers columns 4 and 15 around the content at 5..14.
		this.mG.drawRect(pX - 1, pY - 1, pW + 1, pH + 1);
	}
}
