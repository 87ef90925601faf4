package jc.lib.io.textencoded.html;

public final class JcUHtml {
	private JcUHtml() {}

	/**
	 * Text usable as id and "#" link target: every character other than an ASCII letter, digit,
	 * "-" or "_" becomes "_", e.g. "link_Spells_Fire Bolt" gives "link_Spells_Fire_Bolt".
	 */
	public static String toValidLink(final String pText) {
		return pText.replaceAll("[^A-Za-z0-9_-]", "_");
	}
}
