/*
 * Turns item log text into console "additem" commands, one per line that is handled. Without
 * arguments it converts every file in test/input and writes each result under the same name in
 * test/output. With the argument "clipboard" it converts the clipboard text and saves it under a
 * name the user enters. Both paths pass the text to convertText, which parses each line as an Item
 * and keeps only lines that are not ignored.
 */
package jc.games.the_elder_scrolls.skyrim.logeditor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import jc.games.the_elder_scrolls.skyrim.logeditor.util.Item;
import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.lang.JcUClipboard;
import jc.lib.lang.JcUFile;
import jc.lib.lang.string.JcStringBuilder;
import jc.lib.lang.string.JcUString;

public class LogEditor {

	public static void main(final String[] args) throws IOException {
		if (args.length > 0 && args[0].equals("clipboard")) convertClipboard();
		else convertDirectory();
	}

	private static void convertDirectory() throws UnsupportedEncodingException, FileNotFoundException, IOException {
		final File inDir = new File("test/input/");
		for (final File inFile : inDir.listFiles())
			if (!inFile.isDirectory()) {
				// The output file is placed next to the input folder: test/input/a.txt maps to
				// test/output/a.txt.
				final File outFile = new File(inFile.getParentFile().getParentFile(), "output/" + inFile.getName());
				System.out.print("Read:\t" + inFile + "\t");
				System.out.println("Write:\t" + outFile);
				final String in = JcUFile.readString(inFile);
				final String out = convertText(in);
				JcUFile.writeString(outFile, out);
			}

	}

	private static void convertClipboard() throws IOException {
		String fileName = JcUDialog.showInput(null, "File name:", "");
		if (fileName == null) return;

		// An empty name saves to test/out.txt; the name "loot" saves to test/output/_loot.txt.
		if (fileName.length() < 1) fileName = "test/out.txt";
		else fileName = "test/output/_" + fileName + ".txt";

		final String text = JcUClipboard.getContents();
		final String out = convertText(text);
		JcUFile.saveString(fileName, out);
	}

	private static String convertText(final String pInput) {
		final String[] lines = JcUString.toLines(pInput);
		final ArrayList<String> outLines = new ArrayList<String>();
		int outCounter = 0;
		for (int i = 0; i < lines.length; i++) {
			final String line = lines[i];
			// Lines carrying this marker are dropped silently and are neither printed nor counted.
			if (line.contains("BAD EDITOR ID")) continue;
			try {
				final Item item = new Item(line);
				if (item.isIgnore()) System.out.println("\t" + i + "\t" + "IGNORING " + item);
				else {
					System.out.println("\t" + i + "\t" + "HANDLING " + item);
					outLines.add(item.getAddCommand());
					outCounter++;
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		// This count covers every input line, including skipped and failed ones, so it can be
		// larger than the written count.
		System.out.println("\t" + lines.length + " lines read.");
		System.out.println("\t" + outCounter + " lines written.");
		return JcStringBuilder.buildFromIterable("\n", outLines);
	}

}
