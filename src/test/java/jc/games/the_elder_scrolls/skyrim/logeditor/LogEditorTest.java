package jc.games.the_elder_scrolls.skyrim.logeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.io.File;

import org.junit.jupiter.api.Test;

import jc.lib.lang.JcUFile;

class LogEditorTest {

	@Test
	void convertsInputFolderToAddItemCommands() throws Exception {
		// main reads test/input/ of the working directory; leave a user's own folder alone
		final File root = new File("test");
		// Skips the test, instead of overwriting and deleting, when a "test" folder already exists
		// in the working directory.
		assumeFalse(root.exists());
		try {
			new File(root, "input").mkdirs();
			new File(root, "output").mkdirs();
			JcUFile.writeString(new File(root, "input/log.txt"), ""
					+ "3 - Iron Ingot (0301ABCD)\n" // Dawnguard 03 -> 02
					+ "1\t-\tSteel Sword (00012EB7)\r\n" // Skyrim stays 00
					+ "2 - Mod Thing (09001234)\n" // unknown mod: ignored
					+ "not a count - Junk (0001AAAA)\n" // unparsable
					+ "5 - Broken (0301AAAA) BAD EDITOR ID\n"
					+ "4 - Bone Meal (0201F4A1)"); // Hearthfires 02 -> 03
			LogEditor.main(new String[0]);
			// Lines are joined by "\n" with no trailing newline. Tab separators and "\r\n" are
			// accepted, and lines with trailing text leave no entry.
			assertEquals("additem 0201ABCD 3\nadditem 00012EB7 1\nadditem 0301F4A1 4", JcUFile.readString(new File(root, "output/log.txt")));
		} finally {
			JcUFile.delete(root);
		}
	}

}
