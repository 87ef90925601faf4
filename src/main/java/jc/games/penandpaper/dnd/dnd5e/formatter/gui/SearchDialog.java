/*
 * Non-modal find dialog. Enter or the Search button scans the editor panel's whole text without
 * regard to case and lists every non-overlapping hit as a SearchResult. Double-clicking a listed
 * hit selects that range in the editor. The search field is handed to mSettings when the dialog is
 * built and again in dispose, so load and save form a pair.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.gui;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import jc.games.penandpaper.dnd.dnd5e.formatter.util.SearchResult;
import jc.lib.collection.tuples.JcPair;
import jc.lib.gui.controls.button.JcCButton_Safe;
import jc.lib.gui.panel.editing.JcCTextEditorPanel;
import jc.lib.gui.panel.list.JcCList;
import jc.lib.gui.window.dialog.JcGSavingDialog;

public class SearchDialog extends JcGSavingDialog {
	private static final long								serialVersionUID	= -5968377787634955861L;
	final private JTextField								gTxtSearch			= new JTextField(20);
	final private JLabel									gLabResults			= new JLabel("Results:");
	final private JcCList<SearchResult>						gLstResults			= new JcCList<>();

	public SearchDialog(Window pOwner, final JcCTextEditorPanel pTextControl) {
		super(pOwner, "Search Dialog", null);
		setTitle("Find");

		setLayout(new BorderLayout());

		{
			JPanel top = new JPanel(new BorderLayout(5, 0));
			top.setBorder(new EmptyBorder(10, 10, 10, 10));

			top.add(new JLabel("Find: "), BorderLayout.WEST);

			gTxtSearch.addActionListener(e -> runSearch(pTextControl));
			top.add(gTxtSearch, BorderLayout.CENTER);
			top.add(new JcCButton_Safe("Search", (s, e) -> runSearch(pTextControl)), BorderLayout.EAST);

			add(top, BorderLayout.NORTH);
		}

		{
			JPanel center = new JPanel(new BorderLayout());
			center.setBorder(new EmptyBorder(10, 10, 10, 10));
			center.add(gLabResults, BorderLayout.NORTH);

			gLstResults.setScrolling(true);
			gLstResults.EVENT_MOUSE_LEFT_DBLCLICK.addListener(pair -> highlightResult(pTextControl, pair));
			center.add(gLstResults, BorderLayout.CENTER);

			add(center, BorderLayout.CENTER);

		}

		// Restores the field from the dialog's settings, with an empty string as the default;
		// dispose saves it back.
		mSettings.load(gTxtSearch, "");

		setModal(false);
		setVisible(true);
	}

	@Override
	public void dispose() {
		mSettings.save(gTxtSearch);
		super.dispose();
	}

	private void runSearch(final JcCTextEditorPanel pTextControl) {

		// Both strings are lowercased with the same fixed locale, so matching ignores case, and
		// offsets are taken from the lowercased copy.
		final String haystack = pTextControl.getText().toLowerCase(Locale.US);
		final String needle = gTxtSearch.getText().toLowerCase(Locale.US);

		final ArrayList<SearchResult> results = new ArrayList<>();

		// Each search resumes at the end of the previous hit, so matches never overlap: needle
		// "aa" in "aaaa" gives ranges 0-2 and 2-4, not three hits.
		for (int startPos = 0, endPos = 0;;) {
			startPos = haystack.indexOf(needle, endPos);
			// an empty needle would match at the same position forever
			if (startPos < 0 || needle.length() < 1) break;

			endPos = startPos + needle.length();
			results.add(new SearchResult(pTextControl, startPos, endPos));
		}

		// The label shows the count, e.g. "Results (3):", and the list is replaced as a whole on
		// every run.
		gLabResults.setText(new StringBuilder("Results (").append(results.size()).append("):").toString());
		gLstResults.setListData(results);

	}

	/**
	 * Takes the selected entry from the list carried in the event pair and sets the editor
	 * selection to that entry's start and end offsets.
	 */
	private static void highlightResult(JcCTextEditorPanel pTextControl, JcPair<JcCList<SearchResult>, MouseEvent> pPair) {
		final JcCList<SearchResult> list = pPair.First;

		final SearchResult selectedItem = list.getSelectedItem();

		pTextControl.setSelectionStart(selectedItem.StartPos);
		pTextControl.setSelectionEnd(selectedItem.EndPos);
	}

	public static void main(String[] args) {
		new SearchDialog(null, null);
	}
}
