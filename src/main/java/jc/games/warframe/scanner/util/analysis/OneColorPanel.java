/*
 * Picks one channel's range with two horizontal scroll bars, the lower bound on the left and the
 * upper bound on the right, and a label showing "min-max". Each bar's listener pushes the other
 * bar so that min never exceeds max.
 */
package jc.games.warframe.scanner.util.analysis;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

class OneColorPanel extends JPanel {

	private static final long serialVersionUID = 6130934308390262864L;

	private final JScrollBar gScroll1;
	private final JLabel gTxt;
	private final JScrollBar gScroll2;

	public OneColorPanel() {
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.gScroll1 = new JScrollBar(JScrollBar.HORIZONTAL);
		this.gScroll1.setMinimum(0);
		// As for the right bar below, the visible amount is added so this bar can reach 255.
		this.gScroll1.setMaximum(255 + this.gScroll1.getVisibleAmount());
		this.gScroll1.setValue(0);
		this.gScroll1.addAdjustmentListener(e -> fix1());
		this.add(this.gScroll1);

		this.gTxt = new JLabel("--------------");
		this.add(this.gTxt);

		this.gScroll2 = new JScrollBar(JScrollBar.HORIZONTAL);
		this.gScroll2.setMinimum(0);
		// A scroll bar's value can reach at most maximum minus visible amount, so this makes 255
		// reachable; setValue(max) is clamped to 255.
		final int max = 255 + this.gScroll2.getVisibleAmount();
		this.gScroll2.setMaximum(max);
		this.gScroll2.setValue(max);
		this.gScroll2.addAdjustmentListener(e -> fix2());
		this.add(this.gScroll2);
	}

	private void fix1() {
		// Example: dragging min to 120 while max is 100 sets max to 120, which fires fix2, and
		// fix2 then finds no conflict.
		if (this.gScroll2.getValue() < this.gScroll1.getValue()) {
			this.gScroll2.setValue(this.gScroll1.getValue());
		}
		this.gTxt.setText(this.gScroll1.getValue() + "-" + this.gScroll2.getValue());
	}

	private void fix2() {
		if (this.gScroll2.getValue() < this.gScroll1.getValue()) {
			this.gScroll1.setValue(this.gScroll2.getValue());
		}
		this.gTxt.setText(this.gScroll1.getValue() + "-" + this.gScroll2.getValue());
	}

	public int getMin() {
		System.out.println("OneColorPanel.getMin() => " + this.gScroll1.getValue());
		return this.gScroll1.getValue();
	}

	public int getMax() {
		System.out.println("OneColorPanel.getMax() => " + this.gScroll2.getValue());
		return this.gScroll2.getValue();
	}
}
