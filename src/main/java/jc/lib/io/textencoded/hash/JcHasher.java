package jc.lib.io.textencoded.hash;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class JcHasher {
	private JcHasher() {}

	public enum EhashMode {
		SHA_1("SHA-1"),
		SHA_256("SHA-256"),
		SHA_384("SHA-384"),
		SHA_512("SHA-512"),
		;
		public final String mAlgorithm;
		EhashMode(final String pAlgorithm) {
			mAlgorithm = pAlgorithm;
		}
	}

	/** Hash of pText's UTF-8 bytes as lower-case hex. */
	public static String getTextHash(final String pText, final EhashMode pMode) throws NoSuchAlgorithmException {
		final byte[] hash = MessageDigest.getInstance(pMode.mAlgorithm).digest(pText.getBytes(StandardCharsets.UTF_8));
		final StringBuilder sb = new StringBuilder(hash.length * 2);
		for (final byte b : hash) sb.append(String.format("%02x", Byte.valueOf(b)));
		return sb.toString();
	}
}
