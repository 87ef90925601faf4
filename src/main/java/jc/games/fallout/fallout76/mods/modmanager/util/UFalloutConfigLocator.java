/*
 * Finds the game's config directory under the user's home Documents folder and builds the paths of
 * the main and custom ini files inside it; main prints all three results. Every lookup returns
 * null instead of throwing when the home or game directory is missing or an exception occurs.
 */
package jc.games.fallout.fallout76.mods.modmanager.util;

import java.io.File;

import jc.lib.java.environment.JcEnvironmentOS;
import jc.lib.lang.JcUFile;

public class UFalloutConfigLocator {

	public static void main(String[] args) {
		System.out.println("getFallout76ConfigDirectory():\t" + UFalloutConfigLocator.getFallout76ConfigDirectory());
		System.out.println("getFallout76ConfigFile():\t" + UFalloutConfigLocator.getFallout76ConfigFile());
		System.out.println("getFallout76CustomConfigFile():\t" + UFalloutConfigLocator.getFallout76CustomConfigFile());
	}

	public static File getFallout76ConfigFile() {
		final File dir = UFalloutConfigLocator.getFallout76ConfigDirectory();
		if (dir == null)
			return null;
		return new File(dir, "Fallout76.ini");
	}

	public static File getFallout76CustomConfigFile() {
		final File dir = UFalloutConfigLocator.getFallout76ConfigDirectory();
		if (dir == null)
			return null;
		return new File(dir, "Fallout76Custom.ini");
	}

	private static File getFallout76ConfigDirectory() {
		try {
			final File userDir = JcEnvironmentOS.getUserHomeDir();
			if (JcUFile.existsDirectory(userDir) == false)
				return null;

			// Only this directory is checked, so the ini files built from it may still be absent.
			final File falloutDir = new File(userDir, "Documents\\My Games\\Fallout 76");
			if (JcUFile.existsDirectory(falloutDir))
				return falloutDir;

			return null;

		} catch (final Exception e) {
			return null;
		}
	}
}
