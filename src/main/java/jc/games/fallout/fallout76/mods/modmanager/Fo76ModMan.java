package jc.games.fallout.fallout76.mods.modmanager;

import java.io.IOException;
import java.time.LocalDate;

import jc.games.fallout.fallout76.mods.modmanager.gui.MainWindow;
import jc.lib.lang.app.JcAppVersion;
import jc.lib.lang.app.JcAppVersion.ReleaseState;
import jc.lib.lang.app.JcUApp;

/**
 * Fallout 76 mod manager: lists the mods of Data/ and writes the selected ones into
 * Fallout76Custom.ini.
 */
public class Fo76ModMan {

	/**
	 * Archive lists of Fallout76.ini that the game always loads; their files are not offered as mods.
	 */
	public static final String[] INI_INGORE_FILES_FROM_LINES = { //
			"sResourceIndexFileList", //
			"sResourceStartUpArchiveList", //
			"SResourceArchiveList", //
			"SResourceArchiveList2", //
			"sResourceArchiveMemoryCacheList" };

	public static void main(String[] args) throws IOException {
		// The app is registered before any window is built, and the app title and default dialog
		// title are read from this registration.
		JcUApp.init("JC Fallout 76 Mod Manager", new JcAppVersion(0, 0, 1, ReleaseState.ALPHA), LocalDate.of(2018, 12, 1));
		// Runs on the main thread, not the event dispatch thread.
		new MainWindow().setVisible(true);
	}
}
