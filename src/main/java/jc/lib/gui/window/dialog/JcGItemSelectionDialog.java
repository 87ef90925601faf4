package jc.lib.gui.window.dialog;

import java.awt.Window;
import java.util.Collection;

import javax.swing.JOptionPane;

/** Modal dialog that lets the user pick one item. */
public final class JcGItemSelectionDialog {
	private JcGItemSelectionDialog() {}

	/** @return the chosen item, or null if the user cancelled */
	@SuppressWarnings("unchecked")
	public static <T> T getItem(final Collection<T> pItems, final String pTitle, final Window pOwner, final T pDefault) {
		// Only elements of pItems or null come back, so the cast holds. pDefault is preselected
		// only if it is one of them.
		return (T) JOptionPane.showInputDialog(pOwner, null, pTitle, JOptionPane.QUESTION_MESSAGE, null, pItems.toArray(), pDefault);
	}
}
