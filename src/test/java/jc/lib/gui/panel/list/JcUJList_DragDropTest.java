package jc.lib.gui.panel.list;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

import jc.lib.gui.panel.list.checklist.JcCheckList_Item_HighlightableIf;
import jc.lib.gui.panel.list.checklist.JcCheckList_Mode;
import jc.lib.gui.panel.list.checklist.JcUJList_CheckList;

/** A list set up as the mod manager's: dragging reorders the model, a click ticks the box. */
class JcUJList_DragDropTest {
	static class Item implements JcCheckList_Item_HighlightableIf {
		final String mName;
		boolean mSelected, mHighlighted;
		Item(final String pName) { this.mName = pName; }
		@Override public boolean isSelected() { return this.mSelected; }
		@Override public void setSelected(final boolean p) { this.mSelected = p; }
		@Override public boolean isHighlighted() { return this.mHighlighted; }
		@Override public void setHighlighted(final boolean p) { this.mHighlighted = p; }
		@Override public String toString() { return this.mName; }
	}

	private static void mouse(final JList<?> pList, final int pId, final int pRow, final int pClicks) {
		final Rectangle r = pList.getCellBounds(pRow, pRow);
		pList.dispatchEvent(new MouseEvent(pList, pId, 0, pId == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0, r.x + 5, r.y + r.height / 2, pClicks, false, MouseEvent.BUTTON1));
	}

	@Test void dragReordersModelAndClickTogglesCheck() {
		final DefaultListModel<Item> model = new DefaultListModel<>();
		for (final String n : new String[] { "A", "B", "C" }) model.addElement(new Item(n));
		final JList<Item> list = new JList<>(model);
		JcUJList_DragDrop.enableDragNDropOnJList(list, model);
		JcUJList_CheckList.enableCheckboxes(list, JcCheckList_Mode.CHECK_ON_SELECT);
		list.setSize(200, 200);

		mouse(list, MouseEvent.MOUSE_PRESSED, 2, 1);
		mouse(list, MouseEvent.MOUSE_DRAGGED, 1, 0);
		mouse(list, MouseEvent.MOUSE_DRAGGED, 0, 0);
		mouse(list, MouseEvent.MOUSE_RELEASED, 0, 1);
		assertEquals("[C, A, B]", model.toString());
		assertFalse(model.get(0).isSelected());

		mouse(list, MouseEvent.MOUSE_CLICKED, 1, 1);
		assertTrue(model.get(1).isSelected());
		assertEquals("A", model.get(1).toString());
		mouse(list, MouseEvent.MOUSE_CLICKED, 1, 1);
		assertFalse(model.get(1).isSelected());
	}
}
