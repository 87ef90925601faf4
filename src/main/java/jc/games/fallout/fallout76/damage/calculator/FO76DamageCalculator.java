/*
 * Shows a Swing window that turns a paper damage value and a damage resistance value into a real
 * damage figure. Moving either scroll bar writes its value into the paired text field. The
 * document listener on that field then calls recalc, which reads both scroll bar values rather
 * than the field text and posts the truncated result into the real damage field on the event
 * thread.
 */
package jc.games.fallout.fallout76.damage.calculator;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jc.lib.gui.listeners.JcDocumentListener;
import jc.lib.gui.panel.JcCPanel;
import jc.lib.gui.window.frame.JcSavingFrame;

public class FO76DamageCalculator extends JcSavingFrame {

	private static final long serialVersionUID = -5506737600567555402L;

	public static void main(String[] args) {
		new FO76DamageCalculator().setVisible(true);
	}

	private final JScrollBar	gScrPaperDamage			= new JScrollBar(JScrollBar.HORIZONTAL);
	private final JTextField	gTxtPaperDamage			= new JTextField(10);
	private final JScrollBar	gScrDamageResistance	= new JScrollBar(JScrollBar.HORIZONTAL);
	private final JTextField	gTxtDamageResistance	= new JTextField(10);
	private final JTextField	gTxtRealDamage			= new JTextField(10);

	public FO76DamageCalculator() {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Fallout 76 Real Damage Calculator");
		setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
		{// Paper Damage
			final JcCPanel p = new JcCPanel();
			p.setLayout(new FlowLayout());
			p.add(new JLabel("Paper Damage: "));
			{// Scrollbar
				// Both scroll bars get the same range of 0 to 3000 and move by 10 on a block
				// click.
				gScrPaperDamage.setMinimum(0);
				gScrPaperDamage.setMaximum(3000);
				gScrPaperDamage.setBlockIncrement(10);
				gScrPaperDamage.addAdjustmentListener(e -> gTxtPaperDamage.setText(String.valueOf(gScrPaperDamage.getValue())));
				p.add(gScrPaperDamage);
			}
			{// TxtField
				gTxtPaperDamage.getDocument().addDocumentListener(new JcDocumentListener(e -> recalc()));
				p.add(gTxtPaperDamage);
			}
			add(p);
		}

		{// Resistance
			final JcCPanel p1 = new JcCPanel();
			p1.setLayout(new FlowLayout());
			p1.add(new JLabel("Damage Resistance: "));
			{// Scrollbar
				gScrDamageResistance.setMinimum(0);
				gScrDamageResistance.setMaximum(3000);
				gScrDamageResistance.setBlockIncrement(10);
				gScrDamageResistance.addAdjustmentListener(e -> gTxtDamageResistance.setText(String.valueOf(gScrDamageResistance.getValue())));
				p1.add(gScrDamageResistance);
			}
			{// TxtField
				gTxtDamageResistance.getDocument().addDocumentListener(new JcDocumentListener(e -> recalc()));
				p1.add(gTxtDamageResistance);
			}
			add(p1);
		}

		{// Resulting Formula
			final JcCPanel p = new JcCPanel();
			p.setLayout(new FlowLayout());
			p.add(new JLabel("Real Damage: "));
			p.add(gTxtRealDamage);
			add(p);
		}
	}

	private void recalc() {
		System.out.println("FO76DamageCalculator.recalc()");
		final int paperDamage = this.gScrPaperDamage.getValue();
		final int damageResistance = this.gScrDamageResistance.getValue();
		// A resistance of 0 returns the paper damage unchanged and avoids dividing by zero.
		// Otherwise the multiplier is 0.5 × (paper / resistance)^0.366, capped at 0.99. For
		// example, 100 against 100 gives 0.5, so the result is 50; 1000 against 10 gives about
		// 2.70, which is capped to 0.99, so the result is 990.
		final double realDamage = damageResistance == 0 ? paperDamage : Math.min(0.99, 0.5 * Math.pow((double) paperDamage / damageResistance, 0.366)) * paperDamage;
		// The int cast truncates toward zero, so 49.9 is shown as 49.
		SwingUtilities.invokeLater(() -> this.gTxtRealDamage.setText(String.valueOf((int) realDamage)));

	}

}
