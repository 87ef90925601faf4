package jc.games.penandpaper.dnd.dnd5e.formatter.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.games.penandpaper.dnd.dnd5e.formatter.util.SearchResult;
import jc.lib.gui.panel.editing.JcCTextEditorPanel;

class SearchDialogTest {
	@SuppressWarnings("unchecked")
	@Test void searchListsNonOverlappingHitsAndDoubleClickSelects() throws Exception {
		final Preferences prefs = Preferences.userNodeForPackage(SearchDialog.class).node("SearchDialog");
		final ByteArrayOutputStream saved = new ByteArrayOutputStream();
		prefs.exportNode(saved); // dispose stores the search text and bounds; restored below
		final JcCTextEditorPanel t = new JcCTextEditorPanel();
		t.setText("aaaa xAA");
		// A null owner is enough here; the dialog is never shown.
		final SearchDialog d = new SearchDialog(null, t);
		try {
			SwingUtilities.invokeAndWait(() -> {
				final JTextField field = find(d, JTextField.class);
				final JList<SearchResult> list = find(d, JList.class);
				field.setText("aA");
				field.postActionEvent();
				final List<Integer> starts = new ArrayList<>();
				for (int i = 0; i < list.getModel().getSize(); i++) starts.add(list.getModel().getElementAt(i).StartPos);
				// Matching ignores case and skips overlaps: "aaaa" gives 0 and 2, not 1 and 3, and
				// "xAA" gives 6.
				assertEquals(List.of(0, 2, 6), starts);

				list.setSelectedIndex(2);
				// A double click with a clickCount of 2 on the selected row selects that hit in
				// the editor.
				list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 2, false, MouseEvent.BUTTON1));
				assertEquals(6, t.getSelectionStart());
				assertEquals(8, t.getSelectionEnd());

				// An empty search text must clear the list.
				field.setText("");
				field.postActionEvent();
				assertEquals(0, list.getModel().getSize());
			});
		} finally {
			d.dispose();
			prefs.clear();
			Preferences.importPreferences(new ByteArrayInputStream(saved.toByteArray()));
		}
	}

	/**
	 * Depth-first; returns the first match, or null if there is none.
	 */
	private static <T> T find(final Container pC, final Class<T> pType) {
		for (final Component c : pC.getComponents()) {
			if (pType.isInstance(c)) return pType.cast(c);
			if (c instanceof Container) {
				final T t = find((Container) c, pType);
				if (t != null) return t;
			}
		}
		return null;
	}
}
