/*
 * One search hit: its offsets in the editor text and a snippet of up to 30 characters on either
 * side, cut off at the ends of the text.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.util;

import jc.lib.gui.panel.editing.JcCTextEditorPanel;

public class SearchResult {
	public final JcCTextEditorPanel TextControl;
	public final int StartPos;
	public final int EndPos;
	public final String InfoText;

	public SearchResult(JcCTextEditorPanel pTextControl, int pStartPos, int pEndPos) {
		TextControl = pTextControl;
		StartPos = pStartPos;
		EndPos = pEndPos;

		final String text = pTextControl.getText();
		final int minPos = Math.max(pStartPos - 30, 0);
		final int maxPos = Math.min(pEndPos + 30, text.length());
		InfoText = text.substring(minPos, maxPos);
	}

	@Override
	public String toString() {
		// Shows the snippet followed by start, length and end, so a hit from 100 to 105 ends in "
		// [100-5-105]".
		return new StringBuilder(InfoText).append(" [").append(StartPos).append("-").append(EndPos - StartPos).append("-").append(EndPos).append("]").toString();
	}
}
