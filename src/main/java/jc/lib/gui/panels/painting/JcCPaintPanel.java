package jc.lib.gui.panels.painting;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * JPanel whose painting is split into overridable steps: background, paint7_preChildren, border,
 * paint8_Children.
 */
public class JcCPaintPanel extends JPanel {
	private static final long serialVersionUID = -4388453620377612787L;

	public JcCPaintPanel() {}

	@Override protected void paintComponent(final Graphics pG) {
		// Paints the background first when the panel is opaque.
		super.paintComponent(pG);
		this.paint7_preChildren(pG);
	}
	@Override protected void paintChildren(final Graphics pG) {
		// Swing paints the border between paintComponent and paintChildren, so the border lies
		// between paint7_preChildren and paint8_Children.
		this.paint8_Children(pG);
	}

	/** Paints over the background, below the children. Does nothing by default. */
	protected void paint7_preChildren(final Graphics pG) {}

	/** Paints the children; overriders call super to keep them. */
	protected void paint8_Children(final Graphics pG) {
		// An override that skips super paints no children.
		super.paintChildren(pG);
	}
}
