package jc.lib.io.images;

import java.awt.Color;
import java.awt.image.BufferedImage;

/**
 * Collects equally sized images: the delta image is the first one, with every pixel that differs in
 * any later image painted in the marker color.
 */
public class JcImageDeltaCreator {
	private final int		mMarkerRGB;
	private BufferedImage	mFirstImage;
	private BufferedImage	mDeltaImage;

	public JcImageDeltaCreator(final Color pMarkerColor) {
		this.mMarkerRGB = pMarkerColor.getRGB();
	}

	public void addDelta(final BufferedImage pImage) {
		if (this.mFirstImage == null) {
			this.mFirstImage = copy(pImage);
			this.mDeltaImage = copy(pImage);
			return;
		}
		for (int y = 0; y < this.mFirstImage.getHeight(); y++) {
			for (int x = 0; x < this.mFirstImage.getWidth(); x++) {
				if (this.mFirstImage.getRGB(x, y) != pImage.getRGB(x, y)) this.mDeltaImage.setRGB(x, y, this.mMarkerRGB);
			}
		}
	}

	/** null while no image was added */
	public BufferedImage getDeltaImage() {
		return this.mDeltaImage;
	}

	private static BufferedImage copy(final BufferedImage pImage) {
		final BufferedImage ret = new BufferedImage(pImage.getWidth(), pImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
		ret.getGraphics().drawImage(pImage, 0, 0, null);
		return ret;
	}
}
