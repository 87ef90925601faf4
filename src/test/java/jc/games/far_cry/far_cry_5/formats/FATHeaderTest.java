package jc.games.far_cry.far_cry_5.formats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

import jc.games.far_cry.far_cry_5.formats.fat2.FAT2Entry;
import jc.lib.io.stream.data.JcDataInput;
import jc.lib.math.conversion.byteorder.JcEByteOrder;

class FATHeaderTest {

	@Test
	void readsHeaderAndEntriesAtTheirPositions() throws Exception {
		final ByteBuffer b = ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN);
		// Header: "FAT2", version 5, a zero short and 12 zero bytes, then the file count at offset
		// 20 and 16 padding bytes up to 40.
		b.put("FAT2".getBytes()).putShort((short) 5).putShort((short) 0).put(new byte[12]).putInt(2).put(new byte[16]);
		for (int i = 1; i <= 2; i++) {
			// Each entry is 20 bytes: 3 size bytes, the 9-byte hash text, two shorts and an int;
			// two entries fill the 80 bytes.
			b.put(new byte[] { 3, 2, (byte) (0x80 + i) }).put(("HASH0000" + i).getBytes()).putShort((short) (100 * i)).putShort((short) 0xFFFF).putInt(0);
		}
		try (JcDataInput di = new JcDataInput(new ByteArrayInputStream(b.array()), JcEByteOrder.LITTLE_ENDIAN)) {
			final FATHeader fh = new FATHeader(di);
			assertEquals("FAT2", fh.ID);
			assertEquals(5, fh.Version);
			assertEquals(2, fh.TotalFiles);
			assertEquals(32, di.getPosition());
			// The header ends at 32, and the entries start at 40.
			di.skipBytes(8);
			assertEquals(40, di.getPosition());
			for (int i = 1; i <= 2; i++) {
				final FAT2Entry fe = new FAT2Entry(di);
				// The 3 little-endian bytes 03 02 (80+i) give 0x800203 + (i << 16), e.g. 0x810203
				// for i = 1.
				assertEquals(0x800203 + (i << 16), fe.ZSize);
				assertEquals("HASH0000" + i, fe.Hash);
				assertEquals(100 * i, fe.Size);
				assertEquals(0xFFFF, fe.Offset);
				assertEquals(40 + 20 * i, di.getPosition());
			}
		}
	}

}
