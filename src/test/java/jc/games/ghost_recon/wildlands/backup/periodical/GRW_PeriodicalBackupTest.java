package jc.games.ghost_recon.wildlands.backup.periodical;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.lang.JcUFile;

class GRW_PeriodicalBackupTest {

	@Test
	void slotIsEmptiedThenFilledWithCopyOfSaveTree(@TempDir final Path pTmp) throws Exception {
		final File sourceDir = pTmp.resolve("saves").toFile();
		new File(sourceDir, "sub").mkdirs();
		JcUFile.writeString(new File(sourceDir, "1.save"), "one");
		JcUFile.writeString(new File(sourceDir, "sub/2.save"), "two");
		final File sinkDir = pTmp.resolve("backups/0").toFile();
		new File(sinkDir, "old").mkdirs();
		JcUFile.writeString(new File(sinkDir, "old/stale.save"), "stale");

		// the backup loop's body
		JcUFile.delete(sinkDir);
		assertFalse(sinkDir.exists());
		sinkDir.mkdirs();
		for (final File sourceFile : sourceDir.listFiles()) {
			final File sinkFile = JcUFile.toRelativePath(sourceFile, sourceDir, sinkDir).toFile();
			JcUFile.copy(sourceFile, sinkFile);
		}

		assertEquals("one", JcUFile.readString(new File(sinkDir, "1.save")));
		assertEquals("two", JcUFile.readString(new File(sinkDir, "sub/2.save")));
		assertFalse(new File(sinkDir, "old").exists());
		assertEquals("one", JcUFile.readString(new File(sourceDir, "1.save")));
	}

}
