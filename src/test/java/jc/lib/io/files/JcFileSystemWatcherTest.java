package jc.lib.io.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.lang.JcUFile;

class JcFileSystemWatcherTest {

	@Test
	void reportsCreatedFilesOnItsThreadAndStopsWhenFolderIsGone(@TempDir final Path pTmp) throws Exception {
		final Path dir = Files.createDirectories(pTmp.resolve("saves/sub"));
		final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
		final Thread t = new JcFileSystemWatcher(dir.getParent().toFile(), true).processEvents_inNewThread(new JcFileSystemWatcher.IListener() {
			@Override public void warning(final String pWarning) {}
			@Override public void exception(final Throwable pT) {
				events.add("exception " + pT);
			}
			@Override public void event(final WatchEvent.Kind<?> pEventKind, final Path pPath) {
				if (pEventKind == StandardWatchEventKinds.ENTRY_CREATE) events.add(pPath.toString());
			}
		});

		// recursive: the subfolder that existed at start is watched too
		Files.writeString(dir.resolve("2.save"), "x");
		assertEquals(dir.resolve("2.save").toString(), events.poll(10, TimeUnit.SECONDS));
		Files.writeString(dir.getParent().resolve("1.save"), "x");
		assertEquals(dir.getParent().resolve("1.save").toString(), events.poll(10, TimeUnit.SECONDS));

		JcUFile.delete(dir.getParent().toFile());
		t.join(10000);
		assertFalse(t.isAlive());
	}

}
