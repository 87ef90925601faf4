/*
 * Selects the whole line holding a caret position as a replaceable span, without its line break.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.util.focus;

import jc.lib.gui.panel.editing.JcCTextEditorPanel;

public class Line extends ReplaceablePart {
	public Line(JcCTextEditorPanel pTxt, int pStart, int pEnd) {
		super(pTxt, pStart, pEnd);
	}

	public static Line of(JcCTextEditorPanel pTxt) {
		return of(pTxt, pTxt.getSelectionStart());
	}

	public static Line of(JcCTextEditorPanel pTxt, int pStart) {
		String text = pTxt.getText();
		// The search starts one before the caret, so a caret just after a newline belongs to the
		// next line. At position 0 it finds nothing and the line starts at 0.
		int p1 = text.lastIndexOf("\n", pStart - 1);
		p1 = (p1 < 0) ? 0 : p1 + 1;
		int p2 = text.indexOf("\n", p1); // from p1 itself, so an empty line stays empty
		if (p2 < 0) p2 = text.length();
		return new Line(pTxt, p1, p2);
	}
}
