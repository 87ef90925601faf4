package jc.lib.gui.panel.list;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jc.lib.collection.tuples.JcPair;
import jc.lib.lang.thread.event.JcEvent;

/**
 * Panel holding a JList, optionally inside a scroll pane.
 */
public class JcCList<T> extends JPanel {
	/**
	 * JPanel wrapping a JList of T; items are set as a whole with setListData.
	 */
	private static final long								serialVersionUID			= 4300924712006416270L;

	/** Fired on a left double-click with this list and the mouse event. */
	public final JcEvent<JcPair<JcCList<T>, MouseEvent>>	EVENT_MOUSE_LEFT_DBLCLICK	= new JcEvent<>();

	private final JList<T>									gList						= new JList<>();

	public JcCList() {
		super(new BorderLayout());
		add(gList, BorderLayout.CENTER);
		gList.addMouseListener(new MouseAdapter() {
			@Override public void mouseClicked(final MouseEvent pE) {
				// A triple click has count 3 and does not fire.
				if (SwingUtilities.isLeftMouseButton(pE) && pE.getClickCount() == 2) EVENT_MOUSE_LEFT_DBLCLICK.trigger(new JcPair<>(JcCList.this, pE));
			}
		});
	}

	public void setScrolling(final boolean pScrolling) {
		// Removes the list or its old scroll pane before adding the new child in its place.
		removeAll();
		add(pScrolling ? new JScrollPane(gList) : gList, BorderLayout.CENTER);
		// Needed so the layout picks up the swapped child.
		revalidate();
	}

	public void setListData(final Collection<T> pItems) {
		// Copies the items; later changes to pItems are not shown.
		gList.setListData(new Vector<>(pItems));
	}

	/** The selected item, or null if none. */
	public T getSelectedItem() {
		// With several items selected, this is the one with the lowest index.
		return gList.getSelectedValue();
	}
}
