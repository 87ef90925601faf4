package jc.lib.io.filetype;

/** BMD for text files: matches only if the content looks like text. */
public class BMDT extends BMD {
	public BMDT(final String pText, final int pRange) {
		super(pText, pRange);
	}

	@Override public boolean matchesContent(final byte[] pBuf) {
		return isText(pBuf, getNeededByteRange()) && super.matchesContent(pBuf);
	}
}
