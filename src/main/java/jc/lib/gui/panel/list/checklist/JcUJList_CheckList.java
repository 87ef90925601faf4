package jc.lib.gui.panel.list.checklist;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JList;

public final class JcUJList_CheckList {
	private JcUJList_CheckList() {}

	/**
	 * Background of the item under the mouse when it is not selected.
	 */
	private static final Color HIGHLIGHT = new Color(220, 230, 255);

	/**
	 * Shows the items of pList as check boxes (ticked = item.isSelected()) and highlights the item
	 * under the mouse.
	 */
	public static <T extends JcCheckList_Item_HighlightableIf> void enableCheckboxes(final JList<T> pList, final JcCheckList_Mode pMode) {
		// One check box paints every cell, so each property is set again on every call.
		final JCheckBox box = new JCheckBox();
		pList.setCellRenderer((pL, pItem, pIndex, pIsSelected, pHasFocus) -> {
			box.setText(String.valueOf(pItem));
			box.setSelected(pItem.isSelected());
			box.setOpaque(true);
			// The selection colour wins over the highlight.
			box.setBackground(pIsSelected ? pL.getSelectionBackground() : pItem.isHighlighted() ? HIGHLIGHT : pL.getBackground());
			box.setForeground(pIsSelected ? pL.getSelectionForeground() : pL.getForeground());
			return box;
		});

		final MouseAdapter ma = new MouseAdapter() {
			@Override public void mouseClicked(final MouseEvent pE) {
				final T item = getItemAt(pList, pE);
				// Null means the click was beside the cells. Only CHECK_ON_SELECT toggles the box.
				if (item == null || pMode != JcCheckList_Mode.CHECK_ON_SELECT) return;
				item.setSelected(!item.isSelected());
				// The model is not told about the change, so the list must repaint.
				pList.repaint();
			}
			@Override public void mouseMoved(final MouseEvent pE) {
				highlight(pList, getItemAt(pList, pE));
			}
			@Override public void mouseExited(final MouseEvent pE) {
				highlight(pList, null);
			}
		};
		pList.addMouseListener(ma);
		pList.addMouseMotionListener(ma);
	}

	/** Item whose cell contains the mouse, or null. */
	private static <T> T getItemAt(final JList<T> pList, final MouseEvent pE) {
		final int index = pList.locationToIndex(pE.getPoint());
		// locationToIndex returns the nearest cell even for a point in empty space below the
		// items; the bounds check turns that into null.
		if (index < 0 || !pList.getCellBounds(index, index).contains(pE.getPoint())) return null;
		return pList.getModel().getElementAt(index);
	}

	private static <T extends JcCheckList_Item_HighlightableIf> void highlight(final JList<T> pList, final T pItem) {
		for (int i = 0; i < pList.getModel().getSize(); i++) {
			final T item = pList.getModel().getElementAt(i);
			// Compared by identity: only the item under the mouse stays highlighted, and null
			// clears all.
			item.setHighlighted(item == pItem);
		}
		// Highlighting changes no model data, so the list would not repaint by itself.
		pList.repaint();
	}
}
