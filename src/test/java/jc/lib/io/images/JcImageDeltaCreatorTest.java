package jc.lib.io.images;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class JcImageDeltaCreatorTest {

	private static BufferedImage img(final int... pRgbs) {
		final BufferedImage ret = new BufferedImage(pRgbs.length, 1, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < pRgbs.length; x++) ret.setRGB(x, 0, pRgbs[x]);
		return ret;
	}

	@Test void marksOnlyPixelsThatDifferInAnyAddedImage() {
		final JcImageDeltaCreator idc = new JcImageDeltaCreator(Color.CYAN);
		assertNull(idc.getDeltaImage());
		idc.addDelta(img(0x111111, 0x222222, 0x333333, 0x444444));
		idc.addDelta(img(0x111111, 0x999999, 0x333333, 0x444444));
		idc.addDelta(img(0x111111, 0x222222, 0x333333, 0x000000));
		final BufferedImage d = idc.getDeltaImage();
		final int c = Color.CYAN.getRGB(), o = 0xFF000000;
		assertArrayEquals(new int[] { o | 0x111111, c, o | 0x333333, c }, d.getRGB(0, 0, 4, 1, null, 0, 4));
	}
}
