package jc.lib.math.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JcConverterTest {

	@Test
	void readsUnsignedLittleEndianInt() {
		assertEquals(0x04030201L, JcConverter.LittleEndianConverter.toUInt(new byte[] { 1, 2, 3, 4 }));
		assertEquals(4294967295L, JcConverter.LittleEndianConverter.toUInt(new byte[] { -1, -1, -1, -1 }));
	}

}
