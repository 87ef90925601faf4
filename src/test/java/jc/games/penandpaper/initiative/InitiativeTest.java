package jc.games.penandpaper.initiative;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import jc.games.penandpaper.initiative.gui.EntityDisplayPanel;
import jc.games.penandpaper.initiative.logic.Creatures;
import jc.lib.lang.app.JcUApp;

/**
 * The separate thread lets a test blocked by a modal dialog fail instead of hanging.
 */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class InitiativeTest {
	@TempDir
	File			mDir;
	private File	mFile;
	private Initiative	mWin;

	@BeforeEach
	void open() throws Exception {
		// The application folder lies under the temp folder, so Creatures.getFile points there.
		JcUApp.init(new File(this.mDir, "Initiative").getPath(), 1, LocalDate.of(2019, 1, 1));
		this.mFile = Creatures.getFile();
		// Tab-separated name, initiative, two numbers and a flag; the bare "Ogre" line takes
		// defaults, which the save writes as 0, 10 and false.
		Files.writeString(this.mFile.toPath(), "Goblin\t12\t3\t15\ttrue\nAria\t17.5\t1\t14\tfalse\nOgre\n");
		final ArrayList<Creatures> all = Creatures.loadAll();
		SwingUtilities.invokeAndWait(() -> this.mWin = new Initiative(all));
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(this.mWin::dispose);
	}

	@SuppressWarnings("unchecked")
	private static <T> List<T> find(final Container pC, final Class<T> pType, final List<T> pOut) {
		for (final Component c : pC.getComponents()) {
			if (pType.isInstance(c)) pOut.add((T) c);
			if (c instanceof Container) find((Container) c, pType, pOut);
		}
		return pOut;
	}

	/** Names top to bottom, the active one marked with "*". */
	private String rows() {
		final StringBuilder sb = new StringBuilder();
		for (final EntityDisplayPanel p : find(this.mWin, EntityDisplayPanel.class, new ArrayList<>()))
			sb.append(p.getBackground() == EntityDisplayPanel.ACTIVE ? "*" : "").append(p.getCreatures().name).append(" ");
		return sb.toString().trim();
	}

	/** Once the next modal dialog shows, fills its text fields with pTexts and presses its first button (OK). */
	private static void answer(final String... pTexts) {
		final Timer t = new Timer(50, null);
		t.addActionListener(pE -> {
			for (final Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					t.stop();
					final List<JTextField> f = find(w, JTextField.class, new ArrayList<>());
					for (int i = 0; i < pTexts.length; i++)
						f.get(i).setText(pTexts[i]);
					find(w, JButton.class, new ArrayList<>()).get(0).doClick();
					return;
				}
		});
		t.start();
	}

	private void edt(final Runnable pR) throws Exception {
		SwingUtilities.invokeAndWait(pR);
	}

	@Test
	void showsInitiativeOrderAndNextMovesTheActiveRow() throws Exception {
		// Highest initiative first; the Ogre without one is last, and the top row starts active.
		assertEquals("*Aria Goblin Ogre", rows());
		edt(this.mWin.gBtnNext::doClick);
		assertEquals("Aria *Goblin Ogre", rows());
		edt(() -> {
			// Next wraps from the last row back to the first.
			this.mWin.gBtnNext.doClick();
			this.mWin.gBtnNext.doClick();
		});
		assertEquals("*Aria Goblin Ogre", rows());
	}

	@Test
	void addEditDoubleClickAndSaveOnClose() throws Exception {
		answer("Wolf", "20", "2", "16");
		edt(this.mWin.gBtnAdd::doClick);
		// Wolf's 20 sorts it first, while Aria stays active.
		assertEquals("Wolf *Aria Goblin Ogre", rows());

		answer("Arya");
		edt(this.mWin.gBtnEdit::doClick);
		// Armed before the double click, which opens the initiative prompt.
		answer("25"); // the double-click's initiative prompt
		edt(() -> {
			// Index 3 is the Ogre in the bottom row.
			final EntityDisplayPanel ogre = find(this.mWin, EntityDisplayPanel.class, new ArrayList<>()).get(3);
			ogre.dispatchEvent(new MouseEvent(ogre, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
		});
		assertEquals("Ogre Wolf *Arya Goblin", rows());

		// Closing the window saves the list.
		edt(() -> this.mWin.dispatchEvent(new WindowEvent(this.mWin, WindowEvent.WINDOW_CLOSING)));
		// Saved in display order with the initiative written as a decimal, e.g. "25.0".
		assertEquals(List.of("Ogre\t25.0\t0\t10\tfalse", "Wolf\t20.0\t2\t16\tfalse", "Arya\t17.5\t1\t14\tfalse", "Goblin\t12.0\t3\t15\ttrue"),
				Files.readAllLines(this.mFile.toPath()));
	}
}
