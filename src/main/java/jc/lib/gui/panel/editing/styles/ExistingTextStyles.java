package jc.lib.gui.panel.editing.styles;

import java.awt.Color;
import java.util.regex.Pattern;

/**
 * Syntax styles for JcCTextEditorPanel: the parts matching mPattern are shown in mColor.
 */
public enum ExistingTextStyles {
	/**
	 * Comments are tried first, so a tag inside a comment does not split it. DOTALL lets comments
	 * span lines, and the reluctant .*? ends at the first "-->".
	 */
	HTML(Pattern.compile("<!--.*?-->|<[^<>]*>", Pattern.DOTALL), new Color(0, 0, 192));

	public final Pattern	mPattern;
	public final Color		mColor;

	private ExistingTextStyles(final Pattern pPattern, final Color pColor) {
		mPattern = pPattern;
		mColor = pColor;
	}
}
