package jc.lib.io.stream.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.math.conversion.byteorder.JcEByteOrder;

class JcDataInputTest {

	private static final byte[] BYTES = { (byte) 0x80, 1, 1, 2, 3, -1, -1, -1, -2, 1, 2, 3, 4, 5, 6, 7, 8 };

	@Test
	void readsSameBytesInBothOrders() throws Exception {
		try (JcDataInput di = new JcDataInput(new ByteArrayInputStream(BYTES), JcEByteOrder.LITTLE_ENDIAN)) {
			assertEquals(0x0180, di.readShort());
			assertEquals(0x030201, di.readUINT24());
			assertEquals(0xFEFFFFFFL, di.readUINT32());
			assertEquals(0x0807060504030201L, di.readLong());
			assertEquals(17, di.getPosition());
		}
		try (JcDataInput di = new JcDataInput(new ByteArrayInputStream(BYTES), JcEByteOrder.BIG_ENDIAN)) {
			assertEquals((short) 0x8001, di.readShort());
			assertEquals(0x010203, di.readUINT24());
			assertEquals(0xFFFFFFFEL, di.readUINT32());
			assertEquals(0x0102030405060708L, di.readLong());
		}
	}

	@Test
	void readsWhereTheFileWasSeeked(@TempDir Path pDir) throws Exception {
		final File f = Files.write(pDir.resolve("x.bin"), BYTES).toFile();
		try (RandomAccessFile raf = new RandomAccessFile(f, "r"); JcDataInput di = new JcDataInput(raf)) {
			di.setEndian(JcEByteOrder.BIG_ENDIAN);
			raf.seek(2);
			assertEquals(0x010203, di.readUINT24());
			assertEquals(5, di.getPosition());
		}
	}

}
