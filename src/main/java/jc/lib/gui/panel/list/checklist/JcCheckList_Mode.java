package jc.lib.gui.panel.list.checklist;

/** How the check boxes of a check-box list react. */
public enum JcCheckList_Mode {
	/** A click that selects an item (not a drag) toggles its box. */
	CHECK_ON_SELECT
}
