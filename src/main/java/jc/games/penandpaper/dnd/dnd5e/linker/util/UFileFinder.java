package jc.games.penandpaper.dnd.dnd5e.linker.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Finds the handbook html files.
 */
public final class UFileFinder {
	private UFileFinder() {}

	/**
	 * The html files directly in pSourceDir, sorted by name.
	 */
	public static ArrayList<File> getHtmlFilesToRead(final File pSourceDir) {
		// Ignores case and accepts both ".htm" and ".html". listFiles returns null if pSourceDir
		// is not a readable directory.
		final File[] files = pSourceDir.listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.html?"));
		// Sorted by path, so the read order does not depend on the file system.
		Arrays.sort(files);
		return new ArrayList<>(Arrays.asList(files));
	}

	/**
	 * The source files that get a linked copy in pSinkDir: the same html files as read.
	 */
	public static ArrayList<File> getHtmlFilesToWrite(final File pSourceDir, @SuppressWarnings("unused") final File pSinkDir) {
		return getHtmlFilesToRead(pSourceDir);
	}

}
