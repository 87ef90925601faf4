/*
 * Widens the selection to whole lines: from the start of the line holding the selection start to
 * the end of the line holding the selection end.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.util.focus;

import jc.lib.gui.panel.editing.JcCTextEditorPanel;

public class Paragraph extends ReplaceablePart {
	public Paragraph(JcCTextEditorPanel pTxt, int pStart, int pEnd) {
		super(pTxt, pStart, pEnd);
	}

	public static Paragraph of(JcCTextEditorPanel pTxt) {
		String text = pTxt.getText();
		int start = pTxt.getSelectionStart();
		int p1 = text.lastIndexOf("\n", start - 1);
		p1 = p1 < 0 ? 0 : p1 + 1;
		int end = pTxt.getSelectionEnd();
		// When the selection ends right on a newline, that newline ends the span.
		int p2 = text.indexOf("\n", end);
		if (p2 < 0) p2 = text.length();
		return new Paragraph(pTxt, p1, p2);
	}
}
