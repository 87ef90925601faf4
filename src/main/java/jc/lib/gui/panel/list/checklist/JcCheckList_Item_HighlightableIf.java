package jc.lib.gui.panel.list.checklist;

/** Item of a check-box list: selected = box ticked; highlighted = under the mouse. */
public interface JcCheckList_Item_HighlightableIf {
	/**
	 * The tick of the box; separate from the JList selection.
	 */
	boolean isSelected();
	void setSelected(boolean pSelected);

	/**
	 * JcUJList_CheckList keeps this true for at most one item.
	 */
	boolean isHighlighted();
	void setHighlighted(boolean pHighlighted);
}
