package jc.lib.io.filetype;

import java.nio.charset.StandardCharsets;

/** Byte Start Detector: the content starts with the bytes (given as signed byte values or as text). */
public class BSD extends BMD {
	public BSD(final int... pBytes) {
		super(toBytes(pBytes), 1);
	}
	public BSD(final String pText) {
		super(pText.getBytes(StandardCharsets.ISO_8859_1), 1);
	}

	private static byte[] toBytes(final int[] pBytes) {
		final byte[] ret = new byte[pBytes.length];
		for (int i = 0; i < pBytes.length; i++) ret[i] = (byte) pBytes[i];
		return ret;
	}
}
