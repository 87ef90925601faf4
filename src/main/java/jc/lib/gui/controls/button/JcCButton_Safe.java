package jc.lib.gui.controls.button;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import jc.lib.gui.window.dialog.JcUDialog;

/**
 * JButton whose click handler may throw: the exception is printed and shown to the user in an
 * error dialog.
 */
public class JcCButton_Safe extends JButton {
	private static final long serialVersionUID = 6415009651283307496L;

	@FunctionalInterface
	public interface SafeActionListener {
		void run(JcCButton_Safe pSource, ActionEvent pEvent) throws Exception;
	}

	public JcCButton_Safe(final String pText, final SafeActionListener pListener) {
		super(pText);
		// Runs on the event dispatch thread. Only Exceptions are caught; Errors propagate.
		this.addActionListener(e -> {
			try {
				pListener.run(this, e);
			} catch (final Exception ex) {
				ex.printStackTrace();
				// The button is the parent of the error dialog.
				JcUDialog.showError(this, ex);
			}
		});
	}
	public JcCButton_Safe(final String pText, final SafeActionListener pListener, final String pToolTipText) {
		this(pText, pListener);
		this.setToolTipText(pToolTipText);
	}
}
