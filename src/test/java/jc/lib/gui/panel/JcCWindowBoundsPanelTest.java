package jc.lib.gui.panel;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

class JcCWindowBoundsPanelTest {

	static void spinners(Container pParent, List<JSpinner> pOut) {
		for (final var c : pParent.getComponents()) {
			if (c instanceof JSpinner) pOut.add((JSpinner) c);
			else if (c instanceof Container) spinners((Container) c, pOut);
		}
	}

	@Test void theAreaTheUserSetsIsUsedAndRememberedUnderItsKey() {
		final String key = "test-" + System.nanoTime();
		try {
			final JcCWindowBoundsPanel p = new JcCWindowBoundsPanel(key);
			final List<JSpinner> xywh = new ArrayList<>();
			spinners(p, xywh);
			xywh.get(0).setValue(600);
			xywh.get(3).setValue(50);
			assertEquals(new Rectangle(600, 0, 200, 50), p.getMonitorLocation());
			assertEquals(new Rectangle(600, 0, 200, 50), new JcCWindowBoundsPanel(key).getMonitorLocation());
		} finally {
			Preferences.userNodeForPackage(JcCWindowBoundsPanel.class).node("JcCWindowBoundsPanel").remove(key);
		}
	}
}
