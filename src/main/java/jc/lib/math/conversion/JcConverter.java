package jc.lib.math.conversion;

public final class JcConverter {
	private JcConverter() {}

	public static final class LittleEndianConverter {
		private LittleEndianConverter() {}

		/**
		 * 4 bytes, lowest first, as unsigned 32-bit value.
		 */
		public static long toUInt(final byte[] pBytes) {
			// The masks stop sign extension; e.g. {0xFF, 0, 0, 0x80} gives 0x800000FF =
			// 2147483903. Bytes past index 3 are ignored.
			return (pBytes[0] & 0xFFL) | (pBytes[1] & 0xFFL) << 8 | (pBytes[2] & 0xFFL) << 16 | (pBytes[3] & 0xFFL) << 24;
		}
	}

}
