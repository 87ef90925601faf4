package jc.games.penandpaper.initiative;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jc.games.penandpaper.initiative.gui.EntityDisplayPanel;
import jc.games.penandpaper.initiative.gui.EntityEditDialog;
import jc.games.penandpaper.initiative.logic.Creatures;
import jc.lib.gui.layout.JcELayout;
import jc.lib.gui.panel.JcCPanel;
import jc.lib.lang.JcUFile;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.exception.handling.JcUExceptionHandler;

/**
 * Initiative tracker: one row per creature, highest initiative first, one row active. Creatures are
 * loaded from and saved (on close) to Creatures.getFile().
 */
public class Initiative extends JFrame {
	private static final long			serialVersionUID	= 6177437069826510232L;

	public static void main(final String[] args) throws IOException {
		JcUApp.init("Initiative", 1, LocalDate.of(2019, 1, 1));
		final ArrayList<Creatures> creatures = Creatures.loadAll();
		// Creatures are loaded before the GUI is built. A load failure ends main with the
		// IOException.
		SwingUtilities.invokeLater(() -> new Initiative(creatures).setVisible(true));
	}

	private final ArrayList<Creatures>	mCreatures;
	private Creatures					mActive;

	private final JcCPanel				gPanRows			= new JcCPanel(JcELayout.BOX_Y);
	final JButton						gBtnNext			= new JButton("Next");
	final JButton						gBtnAdd				= new JButton("Add");
	final JButton						gBtnEdit			= new JButton("Edit");

	public Initiative(final ArrayList<Creatures> pCreatures) {
		super(JcUApp.getRegisteredApp_Ex().mTitle);
		this.mCreatures = pCreatures;
		// The window only disposes itself; saving happens in windowClosing, which runs on every
		// close request.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent pE) {
				save();
			}
		});

		final JPanel bar = new JPanel();
		bar.add(this.gBtnNext);
		bar.add(this.gBtnAdd);
		bar.add(this.gBtnEdit);
		this.gBtnNext.addActionListener(pE -> next());
		this.gBtnAdd.addActionListener(pE -> edit(new Creatures()));
		this.gBtnEdit.addActionListener(pE -> edit(this.mActive));
		this.add(this.gPanRows, BorderLayout.CENTER);
		this.add(bar, BorderLayout.SOUTH);
		// Enter advances to the next creature.
		this.getRootPane().setDefaultButton(this.gBtnNext);

		// The creature with the highest initiative starts as active.
		if (!this.mCreatures.isEmpty()) this.mActive = sorted().get(0);
		refresh();
		this.setSize(600, 500);
		this.setLocationRelativeTo(null);
	}

	/** Creatures by initiative, highest first, those without one last. */
	private ArrayList<Creatures> sorted() {
		// Sorts mCreatures in place, so callers see the new order too.
		this.mCreatures.sort(Comparator.comparing((final Creatures c) -> c.initiative, Comparator.nullsLast(Comparator.reverseOrder())));
		return this.mCreatures;
	}

	/** Rebuilds the rows in initiative order. */
	void refresh() {
		this.gPanRows.removeAll();
		for (final Creatures c : sorted()) {
			final EntityDisplayPanel p = new EntityDisplayPanel(c);
			// Compared by identity, not equals.
			p.setActive(c == this.mActive);
			p.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(final MouseEvent pE) {
					// after the panel's own double-click edit of the initiative
					if (pE.getClickCount() >= 2) refresh();
				}
			});
			this.gPanRows.add(p);
		}
		this.gPanRows.revalidate();
		this.gPanRows.repaint();
	}

	/** Makes the creature after the active one active (initiatives changed meanwhile count). */
	void next() {
		if (this.mCreatures.isEmpty()) return;
		// The list is re-sorted first, so changed initiatives decide who follows. An active
		// creature that is not found gives -1, so the first creature becomes active.
		final int i = sorted().indexOf(this.mActive);
		// Wraps from the last creature to the first.
		this.mActive = this.mCreatures.get((i + 1) % this.mCreatures.size());
		refresh();
	}

	/** Edits pCreatures; a new one is added once OK gave it an initiative. */
	void edit(final Creatures pCreatures) {
		// Edit with no active creature does nothing.
		if (pCreatures == null) return;
		final EntityEditDialog d = new EntityEditDialog(pCreatures);
		d.pack();
		d.setLocationRelativeTo(this);
		// The check below runs once setVisible returns; only a modal dialog makes that happen
		// after the edit.
		d.setVisible(true);
		// A new creature left without an initiative (for example on Cancel) is dropped.
		if (!this.mCreatures.contains(pCreatures) && pCreatures.initiative != null) {
			this.mCreatures.add(pCreatures);
			// The first creature added to an empty tracker becomes active.
			if (this.mActive == null) this.mActive = pCreatures;
		}
		refresh();
	}

	void save() {
		final StringBuilder sb = new StringBuilder();
		for (final Creatures c : this.mCreatures)
			sb.append(c.toSaveString()).append("\n");
		try {
			JcUFile.writeString(Creatures.getFile(), sb.toString());
		} catch (final IOException e) {
			// A write failure is shown, and the window still closes.
			JcUExceptionHandler.handleException_FullGui(e);
		}
	}
}
