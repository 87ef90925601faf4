/*
 * Modal dialog with one button per text transformation. Each button passes the same editor panel
 * to a static FormatHelper method, which changes that panel's text in place. The constructor
 * builds, sizes and shows the dialog itself.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.gui;

import java.awt.Window;

import javax.swing.BoxLayout;

import jc.games.penandpaper.dnd.dnd5e.formatter.util.FormatHelper;
import jc.lib.gui.controls.button.JcCButton_Safe;
import jc.lib.gui.panel.editing.JcCTextEditorPanel;
import jc.lib.gui.window.dialog.JcGSavingDialog;

public class FunctionsDialog extends JcGSavingDialog {

	private static final long serialVersionUID = -5968377787634955861L;

	public FunctionsDialog(Window pOwner, final JcCTextEditorPanel pTxt) {
		super(pOwner);
		setTitle("Functions");

		setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

		add(new JcCButton_Safe("Write ToC", (s, e) -> FormatHelper.writeToC(pTxt)));
		add(new JcCButton_Safe("Convert to Table", (s, e) -> FormatHelper.convertToTable(pTxt)));
		add(new JcCButton_Safe("Convert to 2ColTable", (s, e) -> FormatHelper.convertTo2ColTable(pTxt)));
		add(new JcCButton_Safe("Convert to Ordered List", (s, e) -> FormatHelper.convertToOrderedList(pTxt)));
		add(new JcCButton_Safe("Convert to Unordered List", (s, e) -> FormatHelper.convertToUnorderedList(pTxt)));
		add(new JcCButton_Safe("Format Spell", (s, e) -> FormatHelper.formatSpell(pTxt)));
		add(new JcCButton_Safe("Remove Links", (s, e) -> FormatHelper.removeLinks(pTxt)));
		add(new JcCButton_Safe("Unbracket & Sort", (s, e) -> FormatHelper.unbracketAndSort(pTxt)));

		pack();
		// Modality is set before setVisible, so showing the dialog blocks the constructor, and so
		// its caller, until the dialog is closed.
		setModal(true);
		setVisible(true);
	}
}
