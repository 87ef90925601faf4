package jc.games.penandpaper.dnd.dnd5e.linker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.Printed;

class DnD5e_LinkerTest {
	@TempDir
	Path mRoot;

	/**
	 * A fixed time to check that the linked copies keep their source's modification time.
	 */
	private static final long TIME = 1_500_000_000_000L;

	private File write(final File pDir, final String pName, final String pText) throws Exception {
		final File f = new File(pDir, pName);
		Files.writeString(f.toPath(), pText);
		f.setLastModified(TIME);
		return f;
	}

	@Test
	void writesLinkedCopiesIntoDefaultSinkAndReports() throws Exception {
		final File src = mRoot.resolve("book").toFile();
		src.mkdir();
		final String spells = "<title>Fire Bolt</title>\n<!-- CONTENT -->\n"
				+ "<h1><a id='fb'>Fire Bolt</a></h1>\n<h2><a id='f'>Fire</a></h2>\n<h2><a id='is'>Ice Storm</a></h2>\n";
		write(src, "spells.html", spells);
		// Text before the CONTENT marker and the existing link must stay; "fire bolt" in lower
		// case links as "Fire Bolt", before the shorter "Fire" is tried.
		write(src, "classes.html", "Fire Bolt\n<!-- CONTENT -->\nCast fire bolt or Fire. See <a href='x.html'>Fire Bolt</a>.\n");
		write(src, "notes.txt", "Fire");

		final String report = Printed.out(() -> DnD5e_Linker.main(new String[] { src.getPath() }));

		// With no sink given, the output goes to "linked" beside the source folder.
		final File sink = mRoot.resolve("linked").toFile();
		// notes.txt is not copied.
		assertEquals(2, sink.list().length);
		assertEquals(spells, Files.readString(new File(sink, "spells.html").toPath()));
		final File classes = new File(sink, "classes.html");
		assertEquals("Fire Bolt\n<!-- CONTENT -->\nCast <a href='spells.html#fb'>Fire Bolt</a> or <a href='spells.html#f'>Fire</a>."
				+ " See <a href='x.html'>Fire Bolt</a>.\n", Files.readString(classes.toPath()));
		assertEquals(TIME, classes.lastModified());
		// Each name is counted once per link; Ice Storm is never linked and is reported.
		assertTrue(report.contains("Links:\n\t1\tFire\n\t1\tFire Bolt\nNot-linked Links:\nIce Storm, \n\t2\tTOTAL"), report);
	}

	@Test
	void refusesMissingOrAbsentSource() {
		// Both a missing argument and a folder that does not exist are refused.
		assertThrows(IllegalArgumentException.class, () -> DnD5e_Linker.main(new String[0]));
		assertThrows(IllegalArgumentException.class,
				() -> DnD5e_Linker.main(new String[] { mRoot.resolve("none").toString() }));
	}

}
