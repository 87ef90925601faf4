/*
 * Starts the scanner by opening the configuration window; handleException reports an error both on
 * the console and in a dialog.
 */
package jc.games.warframe.scanner;

import java.awt.AWTException;

import jc.games.warframe.scanner.gui.ConfigWindow;
import jc.lib.gui.window.dialog.JcUDialog;

public class WarframeScanner {
	
	public static void handleException(Throwable throwable) {
		throwable.printStackTrace();
		JcUDialog.showError(throwable);
	}

	public static void main(String[] args) throws AWTException {
		final ConfigWindow w = new ConfigWindow();
		w.setVisible(true);
	}

}
