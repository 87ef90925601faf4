package jc.lib.io.filetype;

import java.nio.charset.StandardCharsets;

/** Byte Match Detector: the bytes start within the first pRange bytes. */
public class BMD extends JcFileTypeContentDetector {
	protected final byte[]	mBytes;
	protected final int		mRange;

	public BMD(final byte[] pBytes, final int pRange) {
		mBytes = pBytes;
		mRange = pRange;
	}
	public BMD(final String pText, final int pRange) {
		this(pText.getBytes(StandardCharsets.ISO_8859_1), pRange);
	}

	@Override public int getNeededByteRange() {
		return mRange + mBytes.length - 1;
	}
	@Override public boolean matchesContent(final byte[] pBuf) {
		return indexOf(pBuf, mBytes, mRange, false) >= 0;
	}
}
