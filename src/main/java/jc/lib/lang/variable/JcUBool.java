package jc.lib.lang.variable;

public abstract class JcUBool {
	private JcUBool() {}

	/** True for "true", false for "false" (any case), otherwise pDefault. */
	public static boolean parse(final String pText, final boolean pDefault) {
		// A null or padded text such as " true" gives pDefault.
		if ("true".equalsIgnoreCase(pText)) return true;
		if ("false".equalsIgnoreCase(pText)) return false;
		return pDefault;
	}
}
