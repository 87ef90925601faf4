package jc.games.fallout.fallout76.mods.modmanager.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.DefaultListModel;

import jc.lib.collection.conversion.JcEnumerationToIterator;
import jc.lib.io.files.JcTemporarySaveFile;
import jc.lib.io.files.formats.ini.JcIniFileParser;
import jc.lib.lang.JcUFile;
import jc.lib.lang.string.JcStringBuilder;

/**
 * Rewrites only the sResourceArchive2List line of Fallout76Custom.ini and keeps every other line
 * as read.
 */
public class UConfigWriter {

	/***
	 * Compile a list of configs, starting at Fallout76.ini:sResourceArchive2List, followed by each
	 * selected mod.
	 * 
	 * @param pConfigFile       Fallout76.ini with var sResourceArchive2List
	 * @param pCustomConfigFile Fallout76Custom.ini with var sResourceArchive2List
	 * @param pMods             modlist to select mods from
	 * @param pDataDir          data directory, used to resolve modnames into full file
	 * @throws IOException file op failed
	 */
	public static void writeConfig(File pConfigFile, File pCustomConfigFile, DefaultListModel<ModFile> pMods, //
			File pDataDir) //
			throws IOException {

		// check args
		JcUFile.ensureExistsAndIsFile(pConfigFile);
		JcUFile.ensureExistsAndIsFile(pCustomConfigFile);
		// All three are checked before anything is read or written.
		JcUFile.ensureExistsAndIsDir(pDataDir);

		// load source file and custom config file in case it contains other values
		final JcIniFileParser config = new JcIniFileParser(pConfigFile); // the actual file
		final JcIniFileParser customConfig = new JcIniFileParser(pCustomConfigFile); // custom file

		// --- create list of filenames to add to source-inis-resourcearchive
		// add varname sResourceArchive2List, followed by selected mods from pMods (if any)
		final ArrayList<String> fileNames = new ArrayList<>();
		final String varName = "sResourceArchive2List";

		// Defaults from Fallout76.ini come first so they keep loading ahead of the selected mods.
		// The result is null when the variable is absent.
		final String[] defaultMods = config.getStringArr(varName, ",", true);
		if (defaultMods != null)
			for (final String s : defaultMods)
				fileNames.add(s.trim());

		final Iterable<ModFile> selectedMods = new JcEnumerationToIterator<ModFile>(pMods.elements());
		// Selected mods follow in list-model order, so the order of the list becomes the load
		// order.
		for (final ModFile f : selectedMods)
			if (f.isSelected())
				fileNames.add(f.getFile().getName());

		// --- fill into files and check existence
		final ArrayList<File> files = new ArrayList<>();
		for (final String n : fileNames) {
			final File f = new File(pDataDir, n);
			// Every name must exist in the data directory; one missing file throws before the
			// custom ini is touched.
			JcUFile.ensureExistsAndIsFile(f);
			files.add(f);
		}

		// --- build sResourceArchive2List = ....
		final JcStringBuilder modNames = new JcStringBuilder(", ");
		for (final File file : files)
			modNames.appendItem(file.getName());

		// --- create new config line
		final String newConfigLine = new StringBuilder(varName).append(" = ").append(modNames.toString()).toString();

		// -- write changes to custom-config
		String[] lines = customConfig.getLinesCopy();
		// A negative index means the variable is absent. The array then grows by one and the new
		// line goes at the end.
		int index = customConfig.findVariableLine(varName);

		if (index < 0) { // no line yet: append
			lines = Arrays.copyOf(lines, lines.length + 1);
			index = lines.length - 1;
		}
		lines[index] = newConfigLine;

		// -- write file
		try (JcTemporarySaveFile sf = new JcTemporarySaveFile(pCustomConfigFile)) {
			// Lines are rejoined with CRLF, whatever line endings the file had before.
			JcUFile.writeString(sf.getTemporaryFile(), JcStringBuilder.buildFromArray("\r\n", lines));
		}
	}
}
