/*
 * Holds four file filters. Three are for Swing file choosers: each shows every directory, plus
 * files whose name ends, ignoring case, with the exe, main ini or custom ini name. The fourth is a
 * java.io filter that passes only regular files ending in .ba2.
 */
package jc.games.fallout.fallout76.mods.modmanager.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class UFileFilters {
	public static final FileFilter FALLOUT_EXE_FILEFILTER = new FileFilter() {
		@Override
		public String getDescription() {
			return "Fallout 76 Executable";
		}

		@Override
		public boolean accept(File pFile) {
			// Directories pass so the chooser can still navigate into them.
			if (pFile.isDirectory())
				return true;
			return pFile.getName().toLowerCase().endsWith("Fallout76.exe".toLowerCase());
		}
	};

	public static final FileFilter FALLOUT_CONFIG_FILEFILTER = new FileFilter() {
		@Override
		public String getDescription() {
			return "Fallout 76 Config";
		}

		@Override
		public boolean accept(File pFile) {
			if (pFile.isDirectory())
				return true;

			return pFile.getName().toLowerCase().endsWith("Fallout76.ini".toLowerCase());
		}
	};

	public static final FileFilter FALLOUT_CUSTOMCONFIG_FILEFILTER = new FileFilter() {
		@Override
		public String getDescription() {
			return "Fallout 76 Custom Config";
		}

		@Override
		public boolean accept(File pFile) {
			if (pFile.isDirectory())
				return true;
			return pFile.getName().toLowerCase().endsWith("Fallout76Custom.ini".toLowerCase());
		}
	};

	public static final java.io.FileFilter FALLOUT_MODFILE_FILEFILTER = new java.io.FileFilter() {

		@Override
		public boolean accept(File pFile) {

			if (pFile.isFile() == false)
				return false;
			// Unlike the chooser filters, this check is case-sensitive, so "Mod.BA2" is not listed
			// as a mod.
			return pFile.getName().endsWith(".ba2");
		}
	};
}
