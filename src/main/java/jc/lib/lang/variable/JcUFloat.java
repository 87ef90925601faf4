package jc.lib.lang.variable;

public abstract class JcUFloat {
	private JcUFloat() {}

	/** pText as Float, or null when it is null or no float. */
	public static Float parseR(final String pText) {
		if (pText == null) return null;
		try {
			// Float.valueOf also accepts surrounding whitespace, "NaN", "Infinity" and suffixes
			// like "1f".
			return Float.valueOf(pText);
		} catch (final NumberFormatException e) {
			return null;
		}
	}
}
