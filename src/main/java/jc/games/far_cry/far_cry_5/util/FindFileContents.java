/*
 * Loads a large file fully into memory and checks whether the whole byte content of another file
 * occurs inside it, printing the match index on the same line as the file name.
 */
package jc.games.far_cry.far_cry_5.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import jc.lib.lang.JcUArray;
import jc.lib.lang.JcUFile;

public class FindFileContents {

	public static void main(String[] args) throws IOException {
		final File bigFile = new File("C:\\Users\\someuser\\Downloads\\patch_german_feminine.dat");
		// The haystack is read once and reused for every needle, so memory must hold the entire
		// file.
		final byte[] haystack = JcUFile.readFully(bigFile);

		testFile(new File("C:\\Users\\someuser\\Downloads\\Unpacked\\patch_german_feminine\\__Unknown\\01DE5A0E0038C976.wem"), haystack);
		System.exit(0);
		
		final File smallFileDir = new File("C:\\Users\\someuser\\Downloads\\Unpacked\\patch_german_feminine\\__Unknown");

		for (final File needleFile : smallFileDir.listFiles()) {
			testFile(needleFile, haystack);
		}
		
		System.out.println("Done");
	}

	private static void testFile(File needleFile, byte[] haystack) throws FileNotFoundException, IOException {
		System.out.print("File " + needleFile + "... ");
		final byte[] needle = JcUFile.readFully(needleFile);
		
		final long max = haystack.length - needleFile.length();

		final int index = JcUArray.indexOf(needle, haystack);
		// A negative index means no match; the line then ends with just the file name.
		if (index >= 0) {
			System.out.print("Match at " + index);
		}

		System.out.println();		
	}

}
