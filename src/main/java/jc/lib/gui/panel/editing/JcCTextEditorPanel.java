package jc.lib.gui.panel.editing;

import java.util.regex.Matcher;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import jc.lib.gui.panel.editing.styles.ExistingTextStyles;

/**
 * Text pane that colours its text by a syntax style. Colours are applied by setTextStyle and
 * updateFormatting, not while typing.
 */
public class JcCTextEditorPanel extends JTextPane {
	private static final long	serialVersionUID	= -1203618417474920658L;

	/**
	 * Null means the text is shown without colours.
	 */
	private ExistingTextStyles	mStyle;

	public void setTextStyle(final ExistingTextStyles pStyle) {
		mStyle = pStyle;
		updateFormatting();
	}

	/** Resets all character attributes, then colours the parts the style matches. */
	public void updateFormatting() {
		final StyledDocument doc = getStyledDocument();
		final String text;
		try {
			// The range is the whole document, so a BadLocationException here is wrapped as
			// unchecked.
			text = doc.getText(0, doc.getLength());
		} catch (final BadLocationException e) {
			throw new IllegalStateException(e);
		}
		// Replacing with an empty set removes the colours of earlier matches that no longer match.
		doc.setCharacterAttributes(0, text.length(), SimpleAttributeSet.EMPTY, true);
		// The reset comes first, so setTextStyle(null) clears all colours.
		if (mStyle == null) return;

		final SimpleAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setForeground(attr, mStyle.mColor);
		final Matcher m = mStyle.mPattern.matcher(text);
		while (m.find()) {
			// Replace is false, so the colour is merged into the cleared attributes.
			doc.setCharacterAttributes(m.start(), m.end() - m.start(), attr, false);
		}
	}
}
