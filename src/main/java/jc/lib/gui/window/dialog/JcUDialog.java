package jc.lib.gui.window.dialog;

import java.awt.Component;

import javax.swing.JOptionPane;

import jc.lib.lang.app.JcUApp;

public final class JcUDialog {
	private JcUDialog() {}

	public static void showError(final Throwable pThrowable) {
		// With a null parent the dialog is centred on the screen.
		showError(null, pThrowable);
	}
	public static void showError(final Component pParent, final Throwable pThrowable) {
		// toString shows the class name and message, without the stack trace.
		JOptionPane.showMessageDialog(pParent, pThrowable.toString(), JcUApp.getDefaultDialogTitle(), JOptionPane.ERROR_MESSAGE);
	}

	public static void showMessage(final Component pParent, final String pMessage) {
		JOptionPane.showMessageDialog(pParent, pMessage, JcUApp.getDefaultDialogTitle(), JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showWarning(final Component pParent, final String pMessage) {
		JOptionPane.showMessageDialog(pParent, pMessage, JcUApp.getDefaultDialogTitle(), JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * @return the entered text, or null when the user cancels
	 */
	public static String showInput(final Component pParent, final String pMessage, final String pInitialValue) {
		// No selection values means a text field, so the result is a String or null.
		return (String) JOptionPane.showInputDialog(pParent, pMessage, JcUApp.getDefaultDialogTitle(), JOptionPane.QUESTION_MESSAGE, null, null, pInitialValue);
	}
}
