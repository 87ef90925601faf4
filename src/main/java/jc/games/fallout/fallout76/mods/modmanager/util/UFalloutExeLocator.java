/*
 * Locates the game executable through the Windows registry by trying two sources in turn: first
 * the per-user game config store entry's matched exe path, then the machine-wide uninstall entry's
 * install directory plus the exe name. Each source yields a file only if it exists on disk. Any
 * exception becomes null, and getFallout76ExeFile returns null when both sources fail.
 */
package jc.games.fallout.fallout76.mods.modmanager.util;

import java.io.File;

import jc.lib.io.registry.JcUWinRegistry;
import jc.lib.lang.JcUFile;
import jc.lib.lang.string.JcUString;

public class UFalloutExeLocator {

	public static void main(String[] args) {
		System.out.println(new StringBuilder("readGameConfigStore():\t").append(UFalloutExeLocator.readGameConfigStore()).toString());
		System.out.println("readUninstall():\t" + UFalloutExeLocator.readUninstall());
	}

	public static File getFallout76ExeFile() {
		File ret = null;

		ret = UFalloutExeLocator.readGameConfigStore();
		if (ret != null)
			return ret;

		ret = UFalloutExeLocator.readUninstall();
		if (ret != null)
			return ret;

		return null;
	}

	private static File readGameConfigStore() {
		try {
			final String loc = JcUWinRegistry.readString(JcUWinRegistry.HKEY_CURRENT_USER,
					"System\\GameConfigStore\\Children\\06403f0e-f1d6-4a80-b166-dee4c3e820c7", "MatchedExeFullPath");

			final File file = new File(loc);
			if (JcUFile.existsFile(file))
				return file;
			return null;

		} catch (final Exception e) {
			return null;
		}
	}

	private static File readUninstall() {
		try {
			final String loc = JcUWinRegistry.readString(JcUWinRegistry.HKEY_LOCAL_MACHINE,
					"SOFTWARE\\WOW6432Node\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\Fallout 76", "Path");

			// Surrounding double quotes are stripped so that they do not become part of the
			// directory name.
			final String loc2 = JcUString.trim(loc, "\""); // "C:\Program Files (x86)\Steam\steamapps\common\Fallout76"
			final File dir = new File(loc2);

			if (JcUFile.existsDirectory(dir) == false)
				return null;

			final File file = new File(dir, "Fallout76.exe");
			if (JcUFile.existsFile(file))
				return file;
			return null;

		} catch (final Exception e) {
			return null;
		}
	}

}
