package jc.lib.gui.window.dialog;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import jc.lib.collection.list.JcList;

/** Modal dialog that lets the user pick several items. */
public final class JcGItemMultiSelectDialog {
	private JcGItemMultiSelectDialog() {}

	/**
	 * @param pSelected items selected at the start, may be null
	 * @return the chosen items, or null if the user cancelled
	 */
	public static <T> JcList<T> getItems(final Window pOwner, final String pTitle, final Collection<T> pItems, final Collection<T> pSelected) {
		// Row i matches the i-th item only because pItems is iterated again in the same order
		// below.
		final JList<T> list = new JList<>(new Vector<>(pItems));
		if (pSelected != null) {
			int i = 0;
			for (final T t : pItems) {
				// Uses the equality of pSelected's elements; every equal row is selected.
				if (pSelected.contains(t)) list.addSelectionInterval(i, i);
				++i;
			}
		}
		final JScrollPane scroll = new JScrollPane(list);
		// A fixed 250 x 300 area; longer lists scroll.
		scroll.setPreferredSize(new Dimension(250, 300));
		// Closing the dialog also counts as cancel.
		if (JOptionPane.showConfirmDialog(pOwner, scroll, pTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) return null;
		final JcList<T> ret = new JcList<>();
		// Selected items come back in list order.
		for (final T t : list.getSelectedValuesList()) ret.addItem(t);
		return ret;
	}
}
