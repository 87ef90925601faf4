package jc.lib.lang.string;

/** String builder that puts a separator between items. */
public class JcStringBuilder {

	private final StringBuilder	mSB			= new StringBuilder();
	private final String		mSeparator;
	/**
	 * Set by the first appendItem only; appendText never causes a separator.
	 */
	private boolean				mHasItems	= false;

	public JcStringBuilder(final String pSeparator) {
		this.mSeparator = pSeparator;
	}

	/** Appends the separator (unless this is the first item) and pItem. */
	public void appendItem(final String pItem) {
		if (this.mHasItems) this.mSB.append(this.mSeparator);
		this.mSB.append(pItem);
		this.mHasItems = true;
	}

	/** Appends pText as is, without separator. */
	public void appendText(final String pText) {
		this.mSB.append(pText);
	}

	@Override
	public String toString() {
		return this.mSB.toString();
	}

	/**
	 * Items go through String.valueOf, so null becomes "null"; e.g. ", " with {1, null} gives "1,
	 * null". No items give "".
	 */
	public static String buildFromArray(final String pSeparator, final Object[] pItems) {
		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for (final Object o : pItems) sb.appendItem(String.valueOf(o));
		return sb.toString();
	}

	public static String buildFromIterable(final String pSeparator, final Iterable<?> pItems) {
		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for (final Object o : pItems) sb.appendItem(String.valueOf(o));
		return sb.toString();
	}

}
