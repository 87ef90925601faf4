package jc.games.penandpaper.dnd.dnd5e.formatter.util.focus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jc.games.penandpaper.dnd.dnd5e.formatter.html.B;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.H1;
import jc.lib.gui.panel.editing.JcCTextEditorPanel;

class ReplaceablePartTest {
	private final JcCTextEditorPanel t = new JcCTextEditorPanel();

	@Test void wrapTogglesTagAndSelectsResult() {
		t.setText("x\nFire Bolt\ny");
		// With only a caret inside the line, Line takes all of "Fire Bolt".
		t.select(3, 3);
		Line.of(t).wrap(new H1());
		assertEquals("x\n<h1>Fire Bolt</h1>\ny", t.getText());
		assertEquals("<h1>Fire Bolt</h1>", t.getSelectedText());
		// Wrapping with the same tag again removes it.
		Line.of(t).wrap(new H1());
		assertEquals("x\nFire Bolt\ny", t.getText());
		assertEquals("Fire Bolt", t.getSelectedText());

		// more than a third spaces: they are dropped inside the tag
		t.setText("a b c!");
		t.select(0, 5);
		Part.of(t).wrap(new B());
		assertEquals("<b>abc</b>!", t.getText());
		assertEquals("<b>abc</b>", t.getSelectedText());
	}

	@Test void paragraphAndLineTakeWholeLines() {
		t.setText("one\ntwo words\n\nfour");
		t.select(6, 6);
		assertEquals("two words", Line.of(t).toString());
		assertEquals("two words", Paragraph.of(t).toString());
		// 2 to 6 spans "one" and "two words"; Line takes only the line where the selection starts.
		t.select(2, 6);
		assertEquals("one\ntwo words", Paragraph.of(t).toString());
		assertEquals("one", Line.of(t).toString());
		// "one\n" is 4 characters and "two words\n" is 10, so offset 14 is the empty line and 18
		// falls inside "four".
		assertEquals("", Line.of(t, 14).toString());
		assertEquals("four", Line.of(t, 18).toString());
	}
}
