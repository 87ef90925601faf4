/*
 * Reads one save file from a fixed path and parses it with a little-endian reader into a
 * SaveGameFile. The confirmation line prints only if parsing completes, and any read or format
 * error propagates out of main.
 */
package jc.games.the_elder_scrolls.skyrim.saves.editor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import jc.games.the_elder_scrolls.skyrim.saves.editor.files.SaveGameFile;
import jc.lib.io.stream.data.JcDataInput;
import jc.lib.math.conversion.byteorder.JcEByteOrder;

public class SkyrimEditor {

	public static void main(String[] args) throws FileNotFoundException, IOException {
		String filename = "C:\\Users\\player\\Documents\\My Games\\skyrim\\saves - Copy\\autosave1.ess";
		File file = new File(filename);
		try (FileInputStream fis = new FileInputStream(file)) {
			try (JcDataInput little = new JcDataInput(fis, JcEByteOrder.LITTLE_ENDIAN)) {
				try (JcDataInput little2 = new JcDataInput(fis, JcEByteOrder.LITTLE_ENDIAN)) {
					new SaveGameFile(little2);
					System.out.println("SkyrimEditor.main() OK! All done.");
				}
			}
		}

	}

}
