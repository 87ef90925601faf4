package jc.lib.io.filetype;

/** String Detector: the text, ignoring case, starts within the first pRange bytes. */
public class StrD extends BMD {
	public StrD(final String pText, final int pRange) {
		super(pText, pRange);
	}

	@Override public boolean matchesContent(final byte[] pBuf) {
		return indexOf(pBuf, mBytes, mRange, true) >= 0;
	}
}
