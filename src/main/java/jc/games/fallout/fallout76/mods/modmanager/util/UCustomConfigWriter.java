/*
 * Creates the custom ini in the same directory as the main game config, holding an Archive section
 * whose resource-archive list is empty.
 */
package jc.games.fallout.fallout76.mods.modmanager.util;

import java.io.File;
import java.io.IOException;

import jc.lib.lang.JcUFile;

public class UCustomConfigWriter {

	private static final String DEFAULT_CONFIG = "[Archive]\r\n" + // break
			"sResourceArchive2List = ";

	public static File createCustomIni() throws IOException {
		final File realConfig = UFalloutConfigLocator.getFallout76ConfigFile();
		// Without a main config, nothing is written and callers get null.
		if (JcUFile.existsFile(realConfig) == false)
			return null;

		final File newFile = UFalloutConfigLocator.getFallout76CustomConfigFile();
		JcUFile.writeString(newFile, UCustomConfigWriter.DEFAULT_CONFIG);
		return newFile;

	}
}
