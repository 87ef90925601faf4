package jc.lib.io.filetype;

/** Tests the first bytes of a file for a file type's signature. An empty signature matches nothing. */
public abstract class JcFileTypeContentDetector {

	/** Number of leading file bytes this detector looks at. */
	public abstract int getNeededByteRange();

	/** pBuf holds the first bytes of a file, zero padded past its end. */
	public abstract boolean matchesContent(byte[] pBuf);

	/** Index where pPattern starts at an offset below pMaxStart, -1 if nowhere or pPattern is empty. */
	protected static int indexOf(final byte[] pBuf, final byte[] pPattern, final int pMaxStart, final boolean pIgnoreCase) {
		if (pPattern.length < 1) return -1;
		outer: for (int s = 0; s < pMaxStart && s + pPattern.length <= pBuf.length; s++) {
			for (int i = 0; i < pPattern.length; i++) {
				final byte a = pBuf[s + i], b = pPattern[i];
				if (a != b && !(pIgnoreCase && Character.toLowerCase((char) (a & 0xFF)) == Character.toLowerCase((char) (b & 0xFF)))) continue outer;
			}
			return s;
		}
		return -1;
	}

	/** True if the first pRange bytes, up to the first zero byte, hold no control characters but tab, line and form feeds. */
	protected static boolean isText(final byte[] pBuf, final int pRange) {
		for (int i = 0; i < pRange && i < pBuf.length && pBuf[i] != 0; i++) {
			final int c = pBuf[i] & 0xFF;
			if (c < 0x20 && c != '\t' && c != '\n' && c != '\r' && c != '\f' || c == 0x7F) return false;
		}
		return true;
	}
}
