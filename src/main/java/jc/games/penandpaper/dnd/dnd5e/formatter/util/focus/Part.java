/*
 * Uses the current editor selection unchanged as the replaceable span.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.util.focus;

import jc.lib.gui.panel.editing.JcCTextEditorPanel;

public class Part extends ReplaceablePart {
	public Part(JcCTextEditorPanel pTxt, int pStart, int pEnd) {
		super(pTxt, pStart, pEnd);
	}

	public static Part of(JcCTextEditorPanel pTxt) {
		return new Part(pTxt, pTxt.getSelectionStart(), pTxt.getSelectionEnd());
	}

}
