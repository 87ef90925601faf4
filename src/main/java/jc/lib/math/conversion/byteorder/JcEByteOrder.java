package jc.lib.math.conversion.byteorder;

public enum JcEByteOrder {
	/**
	 * LITTLE_ENDIAN means the lowest byte comes first.
	 */
	LITTLE_ENDIAN, BIG_ENDIAN
}
