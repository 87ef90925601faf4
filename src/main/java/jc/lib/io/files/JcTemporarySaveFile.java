package jc.lib.io.files;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Safe save: write into getTemporaryFile() (made beside the target); close() replaces the target
 * with it.
 */
public class JcTemporarySaveFile implements Closeable {
	private final File	mTarget;
	private final File	mTemporaryFile;

	public JcTemporarySaveFile(final File pTarget) throws IOException {
		this.mTarget = pTarget.getAbsoluteFile();
		// Made in the target's folder, so the move in close stays on one file system.
		// createTempFile needs a name of at least 3 characters: "ab" throws.
		this.mTemporaryFile = File.createTempFile(this.mTarget.getName(), ".tmp", this.mTarget.getParentFile());
	}

	public File getTemporaryFile() {
		return this.mTemporaryFile;
	}

	@Override public void close() throws IOException {
		// Overwrites the target. Closing without writing replaces it with the empty temporary
		// file.
		Files.move(this.mTemporaryFile.toPath(), this.mTarget.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
