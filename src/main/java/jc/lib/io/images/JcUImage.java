package jc.lib.io.images;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Static BufferedImage helpers: copying and pattern matching.
 */
public final class JcUImage {
	private JcUImage() {}

	/** Pattern pixels of one of these ARGB colors match any image pixel. */
	public static class IgnoreColorsImpl {
		private final int[] mColors;
		public IgnoreColorsImpl(final int... pArgbColors) {
			this.mColors = pArgbColors;
		}
		public boolean isIgnored(final int pArgb) {
			for (final int c : this.mColors) {
				if (c == pArgb) return true;
			}
			return false;
		}
	}

	public static BufferedImage deepCopy(final BufferedImage pImage) {
		return new BufferedImage(pImage.getColorModel(), pImage.copyData(null), pImage.isAlphaPremultiplied(), null);
	}

	/** All top-left points in pImage where pPattern matches. */
	public static ArrayList<Point> findPatternLocations(final BufferedImage pPattern, final BufferedImage pImage, final IgnoreColorsImpl pIgnore) {
		final ArrayList<Point> ret = new ArrayList<>();
		for (int y = 0; y <= pImage.getHeight() - pPattern.getHeight(); y++) {
			for (int x = 0; x <= pImage.getWidth() - pPattern.getWidth(); x++) {
				if (isPatternOnLocation(pPattern, pImage, x, y, null, pIgnore)) ret.add(new Point(x, y));
			}
		}
		return ret;
	}

	/**
	 * True if pPattern lies in pImage with its top-left at (pX, pY). Pattern pixels that pIgnore
	 * ignores match anything, all others must equal the image pixel. A placement reaching outside
	 * pImage is no match. pErrorImage (may be null) gets the first mismatching pixel marked red,
	 * or a green frame on a match.
	 */
	public static boolean isPatternOnLocation(final BufferedImage pPattern, final BufferedImage pImage, final int pX, final int pY, final BufferedImage pErrorImage, final IgnoreColorsImpl pIgnore) {
		final int w = pPattern.getWidth();
		final int h = pPattern.getHeight();
		if (pX < 0 || pY < 0 || pX + w > pImage.getWidth() || pY + h > pImage.getHeight()) return false;

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				final int p = pPattern.getRGB(x, y);
				if (pIgnore != null && pIgnore.isIgnored(p)) continue;
				if (p != pImage.getRGB(pX + x, pY + y)) {
					if (pErrorImage != null && pX + x < pErrorImage.getWidth() && pY + y < pErrorImage.getHeight()) {
						pErrorImage.setRGB(pX + x, pY + y, Color.RED.getRGB());
					}
					return false;
				}
			}
		}
		if (pErrorImage != null) {
			final Graphics g = pErrorImage.getGraphics();
			g.setColor(Color.GREEN);
			g.drawRect(pX, pY, w - 1, h - 1);
			g.dispose();
		}
		return true;
	}
}
