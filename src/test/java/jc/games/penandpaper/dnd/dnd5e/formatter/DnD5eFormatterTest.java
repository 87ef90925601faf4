package jc.games.penandpaper.dnd.dnd5e.formatter;

import static java.awt.event.InputEvent.ALT_DOWN_MASK;
import static java.awt.event.InputEvent.CTRL_DOWN_MASK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.games.penandpaper.dnd.dnd5e.formatter.html.HtmlBody;
import jc.lib.gui.panel.editing.JcCTextEditorPanel;

class DnD5eFormatterTest {
	@Test void keysChangeTextAsRunActionSays() throws Exception {
		// The window stores its bounds under this node; it is exported first and re-imported in
		// the finally block.
		final Preferences prefs = Preferences.userNodeForPackage(DnD5eFormatter.class).node("DnD5eFormatter");
		final ByteArrayOutputStream saved = new ByteArrayOutputStream();
		prefs.exportNode(saved); // the window stores its bounds; restored below
		final DnD5eFormatter f = new DnD5eFormatter();
		try {
			final JcCTextEditorPanel t = (JcCTextEditorPanel) ((JScrollPane) f.getContentPane()).getViewport().getView();
			SwingUtilities.invokeAndWait(() -> {
				t.setText("Fire Bolt\r\nsome text");
				t.select(0, 0);
				press(t, CTRL_DOWN_MASK, KeyEvent.VK_1);
				// The CRLF typed into the pane reads back as a single "\n".
				assertEquals("<h1>Fire Bolt</h1>\nsome text", t.getText());

				// "<h1>Fire Bolt</h1>" is 18 characters plus the newline, so 19 to 23 is "some".
				t.select(19, 23);
				press(t, CTRL_DOWN_MASK, KeyEvent.VK_B);
				assertEquals("<h1>Fire Bolt</h1>\n<b>some</b> text", t.getText());

				// the pane's own Ctrl+H (delete-previous) must not erase the wrapped paragraph
				press(t, CTRL_DOWN_MASK, KeyEvent.VK_H);
				final HtmlBody hb = new HtmlBody();
				// Ctrl+H wraps the paragraph in the HtmlBody tags.
				assertEquals("<h1>Fire Bolt</h1>\n" + hb.getOpenTag() + "<b>some</b> text" + hb.getCloseTag(), t.getText());

				t.setText("a\nb\nc");
				// Offset 2 is in the line "b".
				t.select(2, 2);
				press(t, ALT_DOWN_MASK, KeyEvent.VK_UP);
				assertEquals("b\na\nc", t.getText());
				press(t, ALT_DOWN_MASK, KeyEvent.VK_DOWN);
				assertEquals("a\nb\nc", t.getText());
				// Moving back down keeps the moved line selected.
				assertEquals("b", t.getSelectedText());
				t.select(0, 0); // the first paragraph has nothing above it
				press(t, ALT_DOWN_MASK, KeyEvent.VK_UP);
				assertEquals("a\nb\nc", t.getText());
			});
			// a new document forgets the opened file, so Ctrl+S cannot overwrite it
			SwingUtilities.invokeAndWait(() -> {
				f.setSaveFile(new File("opened.html"));
				press(t, CTRL_DOWN_MASK, KeyEvent.VK_N);
			});
			// Read after invokeAndWait returns, once the Ctrl+N handler has run.
			assertNull(f.getSaveFile());
		} finally {
			f.dispose();
			prefs.clear();
			Preferences.importPreferences(new ByteArrayInputStream(saved.toByteArray()));
		}
	}

	/**
	 * Dispatches the press straight to the panel, so it works without focus.
	 */
	private static void press(final JcCTextEditorPanel pT, final int pMods, final int pKey) {
		pT.dispatchEvent(new KeyEvent(pT, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), pMods, pKey, KeyEvent.CHAR_UNDEFINED));
	}
}
