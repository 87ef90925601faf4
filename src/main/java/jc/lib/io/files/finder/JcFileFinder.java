package jc.lib.io.files.finder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

import jc.lib.collection.list.JcList;

public final class JcFileFinder {
	private JcFileFinder() {}

	/** All files in pDir, sorted by name per folder; with pRecursive also those in its sub folders. */
	public static JcList<File> findInDir(final File pDir, final boolean pRecursive) throws FileNotFoundException {
		final JcList<File> ret = new JcList<>();
		addFiles(pDir, pRecursive, ret);
		return ret;
	}

	private static void addFiles(final File pDir, final boolean pRecursive, final JcList<File> pList) throws FileNotFoundException {
		final File[] files = pDir.listFiles();
		// listFiles returns null when pDir is not a directory or cannot be read.
		if (files == null) throw new FileNotFoundException("Not a readable directory: " + pDir);
		// Ordered by File.compareTo, whose case handling depends on the platform.
		Arrays.sort(files);
		for (final File f : files) {
			if (f.isDirectory()) {
				// A sub folder's files appear at its place in the order; folders themselves are
				// never added.
				if (pRecursive) addFiles(f, true, pList);
			} else {
				pList.addItem(f);
			}
		}
	}
}
