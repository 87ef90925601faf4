package jc.lib.gui.panel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jc.lib.gui.layout.JcELayout;

/**
 * Panel that can be built with a JcELayout and offers addLabeled for label-and-component rows.
 */
public class JcCPanel extends JPanel {
	private static final long serialVersionUID = -1931560938454390475L;

	public JcCPanel() {}
	public JcCPanel(final JcELayout pLayout) {
		// A switch expression must cover every JcELayout constant, so a new constant will not
		// compile until it gets a case here.
		this.setLayout(switch (pLayout) {
			case BOX_Y -> new BoxLayout(this, BoxLayout.Y_AXIS);
		});
	}

	/**
	 * Adds pComponent with a JLabel(pLabel) as one row: the label left of the component, or right
	 * of it when pLabelRight is true.
	 */
	public void addLabeled(final String pLabel, final JComponent pComponent, final boolean pLabelRight) {
		// Leaves a 5 px horizontal gap between the label and the component.
		final JPanel row = new JPanel(new BorderLayout(5, 0));
		row.add(new JLabel(pLabel), pLabelRight ? BorderLayout.EAST : BorderLayout.WEST);
		row.add(pComponent, BorderLayout.CENTER);
		// rows keep their height when a vertical layout has space left
		row.setMaximumSize(new Dimension(Integer.MAX_VALUE, row.getPreferredSize().height));
		this.add(row);
	}
}
