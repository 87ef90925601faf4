/*
 * Initializes the application through JcUApp, then opens the main window.
 */
package jc.games.warframe.items.manager;

import java.time.LocalDate;

import jc.games.warframe.items.manager.gui.MainWindow;
import jc.lib.lang.app.JcUApp;

public class ItemManager {
	public static void main(String[] args) {
		JcUApp.init("Warframe Item Manager", 0, LocalDate.of(2018, 8, 25));

		new MainWindow();
	}			
}
