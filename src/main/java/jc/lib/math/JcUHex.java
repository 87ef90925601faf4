package jc.lib.math;

public final class JcUHex {
	private JcUHex() {}

	/** int -> 8 upper case hex digits, e.g. 0xFF00FFFF -> "FF00FFFF" */
	public static String int2hex(final int pValue) {
		// Negative values print as two's complement, e.g. -1 gives "FFFFFFFF".
		return String.format("%08X", Integer.valueOf(pValue));
	}
}
