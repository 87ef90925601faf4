package jc.lib.gui.window;

import java.awt.BorderLayout;
import java.awt.Dialog.ModalityType;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Small window with a progress bar and a status line. Close it (try-with-resources) when done.
 */
public class JcGProgressWindow implements AutoCloseable {
	private final JDialog gDialog;
	/**
	 * Ten steps per percent: 42.5 % becomes 425.
	 */
	private final JProgressBar gBar = new JProgressBar(0, 1000);
	private final JLabel gLabel = new JLabel(" ");

	/**
	 * Written by the worker thread and read on the EDT.
	 */
	private volatile float mPercent;
	private volatile String mText;
	private final AtomicBoolean mRefreshPending = new AtomicBoolean();

	public JcGProgressWindow(final String pTitle, final Window pOwner, final boolean pModal) {
		gDialog = new JDialog(pOwner, pTitle, pModal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		gBar.setStringPainted(true);
		gLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		gDialog.add(gBar, BorderLayout.CENTER);
		gDialog.add(gLabel, BorderLayout.SOUTH);
		// The user cannot close the window; only close() does.
		gDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		gDialog.setSize(400, 100);
		gDialog.setLocationRelativeTo(pOwner);
		// shown later on the EDT, so a modal window does not block the caller
		SwingUtilities.invokeLater(() -> gDialog.setVisible(true));
	}

	/**
	 * @param pPercent 0 to 100
	 */
	public void update(final float pPercent, final String pText) {
		mPercent = pPercent;
		mText = pText;
		// many calls from a worker thread collapse into one pending refresh
		if (mRefreshPending.compareAndSet(false, true)) SwingUtilities.invokeLater(() -> {
			// Cleared before the values are read, so an update arriving during this refresh
			// schedules another one.
			mRefreshPending.set(false);
			gBar.setValue((int) (mPercent * 10));
			// One decimal place, for example 42.57 shows as "42.6 %".
			gBar.setString(String.format("%.1f %%", Float.valueOf(mPercent)));
			gLabel.setText(mText);
		});
	}

	@Override
	public void close() {
		// Queued after any pending refresh.
		SwingUtilities.invokeLater(() -> gDialog.dispose());
	}

}
