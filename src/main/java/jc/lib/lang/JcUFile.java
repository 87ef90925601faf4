package jc.lib.lang;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Static file helpers. Text is read and written as UTF-8.
 */
public final class JcUFile {
	private JcUFile() {}

	public static boolean existsFile(final File pFile) {
		return pFile != null && pFile.isFile();
	}
	public static boolean existsDirectory(final File pDir) {
		return pDir != null && pDir.isDirectory();
	}

	public static void ensureExistsAndIsFile(final File pFile) throws FileNotFoundException {
		if (!existsFile(pFile)) throw new FileNotFoundException("Not an existing file: " + pFile);
	}
	/** Checks only, creates nothing. */
	public static void ensureExistsAndIsDir(final File pDir) throws FileNotFoundException {
		if (!existsDirectory(pDir)) throw new FileNotFoundException("Not an existing directory: " + pDir);
	}
	public static void createDirectoryEnsureExists(final File pDir) throws IOException {
		if (!pDir.isDirectory() && !pDir.mkdirs()) throw new IOException("Could not create directory: " + pDir);
	}

	/** Extension without the dot, "" if the name has none. */
	public static String getFileExtension(final String pFileName) {
		final int dot = pFileName.lastIndexOf('.');
		final int sep = Math.max(pFileName.lastIndexOf('/'), pFileName.lastIndexOf('\\'));
		if (dot <= sep) return "";
		return pFileName.substring(dot + 1);
	}

	public static byte[] readFully(final File pFile) throws IOException {
		return Files.readAllBytes(pFile.toPath());
	}
	public static String readString(final File pFile) throws IOException {
		return new String(readFully(pFile), StandardCharsets.UTF_8);
	}
	public static String loadString(final File pFile) throws IOException {
		return readString(pFile);
	}
	/** Lines of the file, or null if it is not an existing file. */
	public static String[] readLines(final File pFile) throws IOException {
		if (!existsFile(pFile)) return null;
		return readString(pFile).lines().toArray(String[]::new);
	}

	public static void writeString(final File pFile, final String pText) throws IOException {
		Files.write(pFile.toPath(), pText.getBytes(StandardCharsets.UTF_8));
	}
	public static void saveString(final File pFile, final String pText) throws IOException {
		writeString(pFile, pText);
	}
	public static void saveString(final String pFileName, final String pText) throws IOException {
		writeString(new File(pFileName), pText);
	}

	/** Deletes a file, or a folder with all its contents. A missing file is no error. */
	public static void delete(final File pFile) throws IOException {
		if (!pFile.exists()) return;
		final File[] children = pFile.listFiles();
		if (children != null) for (final File c : children) delete(c);
		Files.delete(pFile.toPath());
	}

	/** Copies a file, or a folder with all its contents, replacing existing files. */
	public static void copy(final File pSource, final File pTarget) throws IOException {
		if (pSource.isDirectory()) {
			createDirectoryEnsureExists(pTarget);
			for (final File c : pSource.listFiles()) copy(c, new File(pTarget, c.getName()));
		} else {
			Files.copy(pSource.toPath(), pTarget.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
		}
	}

	/** Maps pFile inside pSourceDir to the same relative path under pSinkDir. */
	public static Path toRelativePath(final File pFile, final File pSourceDir, final File pSinkDir) {
		final Path rel = pSourceDir.toPath().toAbsolutePath().normalize().relativize(pFile.toPath().toAbsolutePath().normalize());
		return pSinkDir.toPath().resolve(rel);
	}
}
