package jc.games.ghost_recon.wildlands.backup.periodical;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.lang.JcUFile;

class GRW_PeriodicalBackupTest {

	/** The program, started in a folder holding the save folder, makes its first backup into slot 0 at once. */
	@Test
	void firstBackupEmptiesSlot0AndCopiesTheSaveTree(@TempDir final Path pTmp) throws Exception {
		// Both folders are the program's own path strings resolved under pTmp, which is also the
		// started program's working folder.
		final File sourceDir = pTmp.resolve("C:\\Program Files (x86)\\Ubisoft\\Ubisoft Game Launcher\\savegames\\00000000-0000-0000-0000-000000000000\\3559").toFile();
		new File(sourceDir, "sub").mkdirs();
		JcUFile.writeString(new File(sourceDir, "1.save"), "one");
		JcUFile.writeString(new File(sourceDir, "sub/2.save"), "two");
		final File sinkDir = pTmp.resolve("E:\\test\\GR_W_Backups/0").toFile();
		// A stale entry in slot 0 must be gone after the first backup.
		new File(sinkDir, "old").mkdirs();

		final Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), GRW_PeriodicalBackup.class.getName()).directory(pTmp.toFile()).start();
		try {
			final File copy1 = new File(sinkDir, "1.save"), copy2 = new File(sinkDir, "sub/2.save");
			// Polls up to 200 × 50 ms = 10 s until both copies hold their 3 bytes.
			for (int i = 0; i < 200 && !(copy1.length() == 3 && copy2.length() == 3); i++) Thread.sleep(50);
			assertEquals("two", JcUFile.readString(copy2));
			assertEquals("one", JcUFile.readString(copy1));
			assertFalse(new File(sinkDir, "old").exists());
		} finally {
			// Killed and awaited in every case, so no JVM outlives the test.
			p.destroyForcibly().waitFor();
		}
	}
}
