package jc.lib.gui.layout;

/** Layout presets for JcCPanel. */
public enum JcELayout {
	/** vertical BoxLayout */
	BOX_Y
}
