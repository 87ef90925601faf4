package jc.lib.gui;

import java.awt.Component;

import javax.swing.UIManager;

import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.lang.JcULambda;

public final class JcUGui {
	private JcUGui() {}

	/**
	 * Sets the platform look and feel. Failures are only printed, as this runs in static
	 * initializers.
	 */
	public static void setSystemLookAndFeel() {
		try {
			// On failure the current look and feel stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs pLambda; any exception is printed and shown to the user in an error dialog over
	 * pParent.
	 */
	public static void runCatch(final Component pParent, final JcULambda.JcLambda_Ex pLambda) {
		try {
			pLambda.run();
		} catch (final Exception e) {
			e.printStackTrace();
			JcUDialog.showError(pParent, e);
		}
	}
}
