package jc.games.fallout.fallout76.mods.modmanager.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;

import jc.games.fallout.fallout76.mods.modmanager.Fo76ModMan;
import jc.lib.collection.list.JcList;
import jc.lib.io.files.formats.ini.JcIniFileParser;
import jc.lib.lang.JcUFile;

public class UModListReader {

	/***
	 * <p>
	 * gathers a complete mod-list from mods in data/, selected mods from Fallout76Custom.ini and
	 * ignored mods from Fallout76.ini<br>
	 * <br>
	 * <br>
	 * 
	 * @param pFalloutDataDir
	 * @param pFalloutConfigFile
	 * @param pFalloutCustomConfigFile
	 * @return modlist with selected mods preset
	 * @throws UnsupportedEncodingException
	 * @throws IOException
	 */
	public static JcList<ModFile> refreshModList(File pFalloutDataDir, File pFalloutConfigFile, File pFalloutCustomConfigFile) throws UnsupportedEncodingException, IOException {
		// All three paths must exist before anything is parsed.
		if (JcUFile.existsDirectory(pFalloutDataDir) == false)
			throw new FileNotFoundException("Fallout76.exe game directory invalid: " + pFalloutDataDir);

		if (JcUFile.existsFile(pFalloutConfigFile) == false)
			throw new FileNotFoundException("Fallout76.ini file invalid: " + pFalloutConfigFile);

		if (JcUFile.existsFile(pFalloutCustomConfigFile) == false)
			throw new FileNotFoundException("Fallout76Custom.ini file invalid: " + pFalloutCustomConfigFile);

		final File[] files = pFalloutDataDir.listFiles(UFileFilters.FALLOUT_MODFILE_FILEFILTER);

		// collect all mods that must not get selected, regardless of Fallout76Custom.ini
		final JcIniFileParser config = new JcIniFileParser(pFalloutConfigFile);
		final HashSet<String> ignoreNamesLc = new HashSet<>();
		// Names from every listed variable are lowercased so that later comparisons ignore case.
		for (final String varName : Fo76ModMan.INI_INGORE_FILES_FROM_LINES) {
			final String[] namesToIgnore = config.getStringArr(varName, ",", true);
			if (namesToIgnore != null)
				for (final String name : namesToIgnore)
					ignoreNamesLc.add(name.toLowerCase());
		}
		// Base archives are hidden from the list because UConfigWriter always writes them first
		// anyway.
		final HashSet<String> defaultNamesLc = new HashSet<>(); // DEFAULT intern (sResourceArchive2List)
		final String[] defaultNames = config.getStringArr("sResourceArchive2List", ",", true); // from Fallout76.ini
		if (defaultNames != null)
			for (final String name : defaultNames)
				defaultNamesLc.add(name.toLowerCase());

		// now create list of all available mod-files
		final JcList<ModFile> availableMods = new JcList<>();
		for (final File f : files)
			if (ignoreNamesLc.contains(f.getName().toLowerCase()) == false)
				if (defaultNamesLc.contains(f.getName().toLowerCase()) == false)// ignore default mods
				{
					final ModFile m = new ModFile(f);
					availableMods.addItem(m);
				}

		// Mods merken, die in die noch zu ladende Datei hinzugefügt werden sollen
		final JcIniFileParser customConfig = new JcIniFileParser(pFalloutCustomConfigFile); // presets

		// With no list in the custom ini, mods come back unselected in directory-listing order.
		final String[] values = customConfig.getStringArr("sResourceArchive2List", ",", true);
		if (values == null)
			return availableMods;

		// create a sortedMods-list, applying order of mods taken from customConfig
		// modsToDo holds the remaining mods (always the nonpresent ones)
		final JcList<ModFile> sortedMods = new JcList<>();
		// ModFile has no equals or hashCode, so set membership is by identity.
		final HashSet<ModFile> modsToDo = new HashSet<>(availableMods.getCollectionAdapter());

		for (final String rawValue : values) {
			final String value = rawValue.trim(); // auch auf leerzeichen prüfen
			// Names that are not among the available mods are dropped. This covers missing files
			// and ignored or default archives.
			final ModFile modFile = UModListReader.findModfile(availableMods, value.trim());
			if (modFile != null) {
				// Unique add, so a name listed twice in the ini appears once.
				sortedMods.addItemUnique(modFile);
				modFile.setSelected(true);
				modsToDo.remove(modFile);
			}
		}
		// Unselected mods follow the selected ones in HashSet iteration order, which is not
		// stable. E.g. ini "C.ba2, A.ba2" with A, B and C on disk gives C and A (both selected),
		// then B.
		for (final ModFile modFile : modsToDo)
			sortedMods.addItem(modFile);

		return sortedMods;
	}

	private static ModFile findModfile(JcList<ModFile> pList, String pValue) {
		// Compares names case-insensitively and returns the first match.
		for (final ModFile modFile : pList)
			if (modFile.getFile().getName().toLowerCase().equals(pValue.trim().toLowerCase()))
				return modFile;
		return null;
	}
}
