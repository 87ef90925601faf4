package jc.lib.gui.window.dialog;

import java.awt.Window;

import javax.swing.JDialog;

import jc.lib.session.JcSettings;

/**
 * JDialog that restores its bounds on start and saves them when disposed. Subclasses store their
 * own values in mSettings (one node per concrete class).
 */
public class JcGSavingDialog extends JDialog {
	private static final long serialVersionUID = -3171546932806164283L;

	/**
	 * getClass() is the runtime class, so each subclass has its own settings node.
	 */
	protected final JcSettings	mSettings	= new JcSettings(this.getClass());
	private final String		mBoundsKey;

	public JcGSavingDialog(final Window pOwner) {
		this(pOwner, null, null);
	}
	/**
	 * @param pSettingsId
	 *            prefix of the stored bounds' key, so several dialogs of one class can keep their
	 *            own; may be null
	 */
	public JcGSavingDialog(final Window pOwner, final String pTitle, final String pSettingsId) {
		super(pOwner, pTitle);
		// For example "main" gives "main.JcGSavingDialog.bounds", and null gives
		// "JcGSavingDialog.bounds".
		this.mBoundsKey = (pSettingsId == null ? "" : pSettingsId + ".") + "JcGSavingDialog.bounds";
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Default size, centred on pOwner, used when no bounds are stored.
		this.setSize(400, 300);
		this.setLocationRelativeTo(pOwner);
		this.setBounds(this.mSettings.loadRectangle(this.mBoundsKey, this.getX(), this.getY(), this.getWidth(), this.getHeight()));
	}

	@Override public void dispose() {
		// The bounds are read before super.dispose releases the window.
		this.mSettings.saveRectangle(this.mBoundsKey, this.getBounds());
		super.dispose();
	}
}
