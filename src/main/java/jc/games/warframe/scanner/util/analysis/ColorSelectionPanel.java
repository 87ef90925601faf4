/*
 * Stacks three min/max range selectors vertically, one per channel, and packs their current bounds
 * into a ColorProfile in red, green, blue order.
 */
package jc.games.warframe.scanner.util.analysis;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jc.games.warframe.scanner.util.ColorProfile;

public class ColorSelectionPanel extends JPanel {
	private static final long serialVersionUID = 7847122019207398672L;

	private final OneColorPanel gRed;
	private final OneColorPanel gGreen;
	private final OneColorPanel gBlue;

	public ColorSelectionPanel() {
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.gRed = new OneColorPanel();
		this.add(gRed);
		this.gGreen = new OneColorPanel();
		this.add(gGreen);
		this.gBlue = new OneColorPanel();
		this.add(gBlue);
	}

	/**
	 * Builds a fresh profile from the bars on each call, so bar moves take effect at the next
	 * call.
	 */
	public ColorProfile getColorProfile() {
		return new ColorProfile(this.gRed.getMin(), this.gRed.getMax(), this.gGreen.getMin(), this.gGreen.getMax(),
				this.gBlue.getMin(), this.gBlue.getMax());
	}
}
