/*
 * Draws a color histogram as a pseudo-3D scatter plot. Red runs along x and blue runs down y,
 * while green runs along an axis tilted by the DY field in radians; the W and H fields set how far
 * a channel value of 255 reaches. Each color gets one jittered dot per occurrence, and then a red
 * rectangle frames the bounds of every dot drawn.
 */
package jc.games.fallout.fallout76.hackaid;

import java.awt.Color;
import java.util.Map;
import java.util.TreeMap;

import jc.lib.gui.colors.JcColorARGB;
import jc.lib.gui.graphics.JcGraphics;
import jc.lib.math.evaluation.JcSimpleEval_long;

public class DisplayRGBin3D {

	public static void doSoPlease(FO76HackAid_CoordinateFinder pWindow, TreeMap<JcColorARGB, Integer> pColors, JcGraphics pG) {
		// Non-numeric text in any of these fields throws NumberFormatException before anything is
		// drawn.
		final double	ix	= Double.parseDouble(pWindow.gTxtX.getText());
		final double	iy	= Double.parseDouble(pWindow.gTxtY.getText());
		final double	iw	= Double.parseDouble(pWindow.gTxtW.getText());
		final double	ih	= Double.parseDouble(pWindow.gTxtH.getText());
		Double.parseDouble(pWindow.gTxtDX.getText());
		final double	iDy	= Double.parseDouble(pWindow.gTxtDY.getText());
		final float		scaleX	= (float) (iw / 255.f);
		final float		scaleY	= (float) (ih / 255.f);

		final JcSimpleEval_long ex = new JcSimpleEval_long();
		final JcSimpleEval_long ey = new JcSimpleEval_long();


		for (final Map.Entry<JcColorARGB, Integer> e : pColors.entrySet()) {
			final JcColorARGB	c		= e.getKey();
			final int			count	= e.getValue();
			pG.setColor(c.toColor());
			for (int i = 0; i < e.getValue(); i++) {
				final double	randomArc	= 2*Math.PI * Math.random();
				// The jitter radius grows with the square root of the count, so a color with 9
				// occurrences scatters within 2 pixels of its point.
				final double	randomDist	= Math.sqrt(count * Math.random())/1.5;
				final double	dx			= Math.cos(randomArc) * randomDist;
				final double	dy			= Math.sin(randomArc) * randomDist;
				final int		x			= (int) (ix + scaleX * c.Red + scaleY * c.Green * Math.sin(iDy) + dx);
				final int		y			= (int) (iy + scaleY * c.Green*Math.cos(iDy) + scaleY * c.Blue + dy);
				pG.drawDot(x, y);
				ex.addSample(x);
				ey.addSample(y);
			}
		}
		pG.setColor(Color.RED);
		pG.drawRect(ex.getMin(), ey.getMin(), ex.getMax() - ex.getMin(), ey.getMax() - ey.getMin());
	}

}
