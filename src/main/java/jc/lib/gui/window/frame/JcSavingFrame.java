package jc.lib.gui.window.frame;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import jc.lib.gui.JcUWindow;
import jc.lib.session.JcSettings;

/**
 * JFrame that restores its bounds on start and saves them when it is closed or disposed.
 * Subclasses store their own values in mSettings (one node per concrete class).
 */
public class JcSavingFrame extends JFrame {
	private static final long	serialVersionUID	= -2410569372066917441L;
	private static final String	KEY_BOUNDS			= "JcSavingFrame.bounds";

	/**
	 * getClass() is the runtime class, so each subclass has its own settings node.
	 */
	protected final JcSettings mSettings = new JcSettings(this.getClass());

	public JcSavingFrame() {
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setSize(800, 600);
		this.setLocationRelativeTo(null);
		// 800 x 600 centred on the screen is used when no bounds are stored.
		this.setBounds(this.mSettings.loadRectangle(KEY_BOUNDS, this.getX(), this.getY(), this.getWidth(), this.getHeight()));
		this.addWindowListener(new WindowAdapter() {
			@Override public void windowClosing(final WindowEvent pE) {
				// Runs before DISPOSE_ON_CLOSE disposes the frame; dispose then saves the same
				// bounds again.
				JcSavingFrame.this.saveBounds();
			}
		});
	}

	public void activate_CloseOnEscape() {
		JcUWindow.activate_CloseOnEscape(this);
	}

	/** Maximized or iconified bounds are not stored, so the last normal bounds stay. */
	private void saveBounds() {
		// The extended state is a bit mask; only a state equal to NORMAL has neither the maximized
		// nor the iconified bits set.
		if (this.getExtendedState() == NORMAL) this.mSettings.saveRectangle(KEY_BOUNDS, this.getBounds());
	}

	@Override public void dispose() {
		this.saveBounds();
		super.dispose();
	}
}
