package jc.games.fallout.fallout4.saves.editor.frames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

import jc.lib.io.stream.data.JcDataInput;
import jc.lib.math.conversion.byteorder.JcEByteOrder;

class SaveGameImageTest {

	private static JcDataInput in(final int... pBytes) {
		final byte[] b = new byte[pBytes.length];
		for (int i = 0; i < b.length; i++) b[i] = (byte) pBytes[i];
		return new JcDataInput(new ByteArrayInputStream(b), JcEByteOrder.LITTLE_ENDIAN);
	}

	@Test
	void decodesRgbaToArgb() throws Exception {
		// Width 2 and height 1 as little-endian ints, then RGBA per pixel: 80 10 20 FF becomes
		// ARGB 0xFF801020.
		final SaveGameImage img = new SaveGameImage(in(2, 0, 0, 0, 1, 0, 0, 0, 0x80, 0x10, 0x20, 0xFF, 1, 2, 3, 0));
		assertEquals("Image[2x1]", img.toString());
		assertEquals(0xFF801020, img.getImage().getRGB(0, 0));
		assertEquals(0x00010203, img.getImage().getRGB(1, 0));
	}

	@Test
	void rejectsOversizeImage() {
		// Width and height are both 0x10000 (65536).
		assertThrows(IOException.class, () -> new SaveGameImage(in(0, 0, 1, 0, 0, 0, 1, 0)));
	}

}
