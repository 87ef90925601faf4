package jc.lib.io.filetype;

/** StrD for text files: matches only if the content looks like text, as the short keywords would match much binary data. */
public class StrDT extends StrD {
	public StrDT(final String pText, final int pRange) {
		super(pText, pRange);
	}

	@Override public boolean matchesContent(final byte[] pBuf) {
		return isText(pBuf, getNeededByteRange()) && super.matchesContent(pBuf);
	}
}
