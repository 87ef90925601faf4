package jc.games.penandpaper.dnd.dnd5e.formatter.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import jc.Printed;
import jc.lib.gui.panel.editing.JcCTextEditorPanel;

class FormatHelperTest {
	/** Runs pF on the paragraph "pText" between two other lines; returns that part of the result. */
	private static String run(final Consumer<JcCTextEditorPanel> pF, final String pText) {
		final JcCTextEditorPanel t = new JcCTextEditorPanel();
		t.setText("before\n" + pText + "\nafter");
		// The selection starts one character into pText, and the helpers must still act on the
		// whole line.
		t.select(8, 7 + pText.length());
		pF.accept(t);
		final String s = t.getText();
		assertTrue(s.startsWith("before\n") && s.endsWith("\nafter"), s);
		// Cuts off "before\n" (7 characters) and "\nafter" (6).
		return s.substring(7, s.length() - 6);
	}

	@Test void functionsDialogTransformations() {
		// Two spaces in a row leave an empty cell between c and d.
		assertEquals("<tr><td>a</td><td>b</td></tr>\n<tr><td>c</td><td></td><td>d</td></tr>\n",
				run(FormatHelper::convertToTable, "a b\nc  d"));
		// The first row gets th cells; a line with no space, "Solo", is left as it is.
		assertEquals("\t<tr><th>Range</th><th>60 feet</th></tr>\n\t<tr><td>Duration</td><td>1 hour</td></tr>\nSolo",
				run(FormatHelper::convertTo2ColTable, "Range 60 feet\nDuration 1 hour\nSolo"));
		// Bullets and line breaks both split items; the blank line gives none.
		assertEquals("<ol>\n\t<li>a</li>\n\t<li>b</li>\n\t<li>c</li>\n</ol>\n", run(FormatHelper::convertToOrderedList, "a \u2022 b\n\nc"));
		assertEquals("<ul>\n\t<li>a</li>\n</ul>\n", run(FormatHelper::convertToUnorderedList, "a"));
		assertEquals("<h3>MagicMissile</h3>\n1st-level evocation<br />\n<b>Casting Time</b>: 1 action<br />\n<b>Range</b>: 120 feet<br />\n"
				+ "You create darts. \n<b>At Higher Levels</b> more.\n",
				run(FormatHelper::formatSpell, "Magic Missile 1st-level evocation\nCasting Time: 1 action Range: 120 feet\nYou create darts. \nAt Higher Levels more."));
		// a piece without a colon is kept as it is
		assertEquals("<h3>Light</h3>\n<b>Range</b>: Touch<br />\nComponents V, M<br />\nGlow\n",
				run(FormatHelper::formatSpell, "Light\nRange: Touch Components V, M\nGlow"));
		assertEquals("see Fire now", run(FormatHelper::removeLinks, "see <a href='#x' id=\"y\">Fire</a> now"));
		// The bracketed part is dropped, the rest split into names, then sorted.
		assertEquals("Alarm\nBless\nSnare", run(FormatHelper::unbracketAndSort, "Snare (abjuration) Alarm\nBless"));
	}

	@Test void mainPrintsSortedSample() throws Exception {
		final String s = Printed.out(() -> FormatHelper.main(new String[0]));
		assertTrue(s.contains("ret:\t\nAbsorb elements\nAlarm\nBurning Hands\nCatapult\n"), s);
		assertTrue(s.contains("Witch Bolt\nOK"), s);
	}
}
