package jc.lib.io.files;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.HashMap;
import java.util.stream.Stream;

/**
 * Watches a directory (and, if recursive, all directories below it, including ones created later) for created, modified and
 * deleted entries.
 */
public class JcFileSystemWatcher {

	public interface IListener {
		void warning(String pWarning);
		void exception(Throwable pT);
		/** @param pPath full path of the affected entry */
		void event(WatchEvent.Kind<?> pEventKind, Path pPath);
	}

	private final WatchService mService;
	private final boolean mRecursive;
	/**
	 * Maps each key to its directory, since events carry only names relative to it.
	 */
	private final HashMap<WatchKey, Path> mKeys = new HashMap<>();

	public JcFileSystemWatcher(final File pDir, final boolean pRecursive) throws IOException {
		mService = FileSystems.getDefault().newWatchService();
		mRecursive = pRecursive;
		register(pDir.toPath());
	}

	private void register(final Path pDir) throws IOException {
		if (!mRecursive) {
			registerOne(pDir);
			return;
		}
		try (Stream<Path> s = Files.walk(pDir)) {
			// Files.walk includes pDir itself, so the root is registered too.
			for (final Path p : (Iterable<Path>) s.filter(Files::isDirectory)::iterator) registerOne(p);
		}
	}
	private void registerOne(final Path pDir) throws IOException {
		// Registering a directory twice returns its existing key, so the entry is just
		// overwritten.
		final WatchKey key = pDir.register(mService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE, StandardWatchEventKinds.ENTRY_MODIFY);
		mKeys.put(key, pDir);
	}

	/**
	 * Reports events to pListener on a new daemon thread, until no watched directory is left.
	 */
	public Thread processEvents_inNewThread(final IListener pListener) {
		final Thread t = new Thread(() -> processEvents(pListener), "JcFileSystemWatcher");
		t.setDaemon(true);
		t.start();
		return t;
	}

	private void processEvents(final IListener pListener) {
		// Stops once every key has turned invalid, for example when its directory was deleted.
		while (!mKeys.isEmpty()) {
			final WatchKey key;
			try {
				// Blocks; an interrupt or a closed service is reported and ends the thread.
				key = mService.take();
			} catch (final Exception e) {
				pListener.exception(e);
				return;
			}
			final Path dir = mKeys.get(key);
			for (final WatchEvent<?> e : key.pollEvents()) {
				// OVERFLOW has no entry name, so it is skipped before resolve.
				if (e.kind() == StandardWatchEventKinds.OVERFLOW) {
					pListener.warning("Events lost (overflow) in " + dir);
					continue;
				}
				final Path path = dir.resolve((Path) e.context());
				pListener.event(e.kind(), path);
				// A new directory is registered with its whole subtree. Entries already inside it
				// at registration give no events.
				if (mRecursive && e.kind() == StandardWatchEventKinds.ENTRY_CREATE && Files.isDirectory(path)) try {
					register(path);
				} catch (final Exception ex) {
					pListener.exception(ex);
				}
			}
			// Without reset the key reports no further events. False means the directory is gone,
			// so its key is dropped.
			if (!key.reset()) mKeys.remove(key);
		}
		pListener.warning("No watched directory left, stopping.");
	}
}
