package jc.games.penandpaper.initiative.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import jc.games.penandpaper.initiative.logic.Creatures;

class EntityEditDialogTest {
	/**
	 * Collects every JTextField below pC, depth first in component order. The tests rely on that
	 * order: 0 name, 1 initiative, 2 amount, 3 armor class.
	 */
	private static void fields(final Container pC, final ArrayList<JTextField> pOut) {
		for (final Component c : pC.getComponents()) {
			if (c instanceof JTextField) pOut.add((JTextField) c);
			else if (c instanceof Container) fields((Container) c, pOut);
		}
	}

	@Test
	void okRefusesNonNumericInitiativeAndFallsBackOnBadNumbers() {
		final Creatures c = new Creatures("Wolf\t20\t2\t16\ttrue");
		final EntityEditDialog d = new EntityEditDialog(c);
		try {
			final ArrayList<JTextField> f = new ArrayList<>();
			fields(d.getChildComponentPanel(), f);
			// Initiative is a float, so a loaded 20 shows as "20.0" and is saved back that way.
			assertEquals("20.0", f.get(1).getText());
			f.get(0).setText("Bruni");
			f.get(1).setText("fast");
			// Unlike amount and armor class, a non-numeric initiative is refused with an exception
			// instead of a fallback.
			assertThrows(NumberFormatException.class, d::gBtnOK_Click);
			assertEquals("Wolf\t20.0\t2\t16\ttrue", c.toSaveString()); // nothing written, not even the name

			f.get(0).setText("Wolf");
			f.get(1).setText("7");
			// A bad amount falls back to 0 and an empty armor class falls back to 10, without
			// throwing.
			f.get(2).setText("many");
			f.get(3).setText("");
			d.gBtnOK_Click();
			assertEquals("Wolf\t7.0\t0\t10\ttrue", c.toSaveString());
		} finally {
			d.dispose();
		}
	}

	@Test
	void okKeepsAnUnsetInitiativeUnset() {
		final Creatures c = new Creatures("Bat\tnull\t1\t12\ttrue");
		final EntityEditDialog d = new EntityEditDialog(c);
		try {
			final ArrayList<JTextField> f = new ArrayList<>();
			fields(d.getChildComponentPanel(), f);
			// An unset (null) initiative shows as an empty field and is saved back as "null".
			assertEquals("", f.get(1).getText());
			f.get(0).setText("Giant Bat");
			d.gBtnOK_Click();
			assertEquals("Giant Bat\tnull\t1\t12\ttrue", c.toSaveString());
		} finally {
			d.dispose();
		}
	}
}
