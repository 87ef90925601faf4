package jc.lib.lang.variable;

public abstract class JcUInt {
	private JcUInt() {}

	/** pText as int, or pDefault when it is null or no int. */
	public static int parse(final String pText, final int pDefault) {
		try {
			// parseInt throws NumberFormatException for null and for values beyond int range, so
			// those give pDefault.
			return Integer.parseInt(pText);
		} catch (final NumberFormatException e) {
			return pDefault;
		}
	}
}
