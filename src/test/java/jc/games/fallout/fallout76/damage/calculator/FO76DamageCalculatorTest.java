package jc.games.fallout.fallout76.damage.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.prefs.Preferences;

import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The calculator's scroll bars drive its real damage text field (run under xvfb-run). */
class FO76DamageCalculatorTest {
	private FO76DamageCalculator		mWin;
	private final ArrayList<Component>	mParts	= new ArrayList<>();

	private void collect(final Container pC) {
		for (final Component c : pC.getComponents()) {
			// Depth-first order fixes the indices used below: bars at 0 and 2, text fields at 1
			// and 4.
			if (c instanceof JScrollBar || c instanceof JTextField) this.mParts.add(c);
			else if (c instanceof Container) this.collect((Container) c);
		}
	}

	/** Paper bar, then resistance bar; returns the real damage once the EDT is idle. */
	private String set(final int pPaper, final int pResistance) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			((JScrollBar) this.mParts.get(0)).setValue(pPaper);
			((JScrollBar) this.mParts.get(2)).setValue(pResistance);
		});
		// Runs after anything the value changes posted, so the text is up to date.
		SwingUtilities.invokeAndWait(() -> {});
		return ((JTextField) this.mParts.get(4)).getText();
	}

	@Test void realDamageFollowsTheFormula() throws Exception {
		final Preferences parent = Preferences.userNodeForPackage(FO76DamageCalculator.class);
		// Existing settings are exported first and re-imported at the end, so the test leaves the
		// user's preferences as they were.
		final ByteArrayOutputStream prefs = parent.nodeExists("FO76DamageCalculator") ? new ByteArrayOutputStream() : null;
		if (prefs != null) parent.node("FO76DamageCalculator").exportNode(prefs);
		SwingUtilities.invokeAndWait(() -> this.collect((this.mWin = new FO76DamageCalculator()).getContentPane()));
		try {
			assertEquals("50", this.set(100, 100));
			assertEquals("990", this.set(1000, 10));
			assertEquals("1234", this.set(1234, 0));
			// Field 1 follows the paper bar.
			assertEquals("1234", ((JTextField) this.mParts.get(1)).getText());
		} finally {
			SwingUtilities.invokeAndWait(this.mWin::dispose);
			parent.node("FO76DamageCalculator").removeNode();
			if (prefs != null) Preferences.importPreferences(new ByteArrayInputStream(prefs.toByteArray()));
		}
	}
}
