package jc.lib.gui.panel.list;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public final class JcUJList_DragDrop {
	private JcUJList_DragDrop() {}

	/**
	 * Dragging an item with the mouse moves it within pModel (the list's model), to the index under
	 * the mouse.
	 */
	public static <T> void enableDragNDropOnJList(final JList<T> pList, final DefaultListModel<T> pModel) {
		final MouseAdapter ma = new MouseAdapter() {
			// -1 while no drag is in progress.
			private int mDragIndex = -1;

			@Override public void mousePressed(final MouseEvent pE) {
				// -1 only for an empty list; otherwise the nearest cell, even below the last one.
				this.mDragIndex = pList.locationToIndex(pE.getPoint());
			}
			@Override public void mouseDragged(final MouseEvent pE) {
				final int to = pList.locationToIndex(pE.getPoint());
				if (this.mDragIndex < 0 || to < 0 || to == this.mDragIndex) return;
				// Moves the item one step per drag event. pModel must be the model of pList or the
				// list and the model disagree.
				pModel.add(to, pModel.remove(this.mDragIndex));
				// The dragged item now sits at index to, so the next move starts from there.
				this.mDragIndex = to;
				pList.setSelectedIndex(to);
			}
			@Override public void mouseReleased(final MouseEvent pE) {
				this.mDragIndex = -1;
			}
		};
		pList.addMouseListener(ma);
		pList.addMouseMotionListener(ma);
	}
}
