package jc.games.far_cry.far_cry_5.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.Printed;

class FindFileContentsTest {

	@Test
	void reportsOffsetOfNeedleOrNothing(@TempDir Path pDir) throws Exception {
		final byte[] haystack = { 9, 8, 7, 1, 2, 3, 1, 2 };
		// 1,2,3 starts at index 3; 2,1 never occurs, and the trailing 1,2 is only a partial match.
		assertEquals("Match at 3", search(Files.write(pDir.resolve("a"), new byte[] { 1, 2, 3 }).toFile(), haystack));
		assertEquals("", search(Files.write(pDir.resolve("b"), new byte[] { 2, 1 }).toFile(), haystack));
	}

	private static String search(final File pNeedle, final byte[] pHaystack) throws Exception {
		final Method m = FindFileContents.class.getDeclaredMethod("testFile", File.class, byte[].class);
		m.setAccessible(true);
		// testFile is private; its "File ...... " prefix is cut so only the result is left.
		return Printed.out(() -> m.invoke(null, pNeedle, pHaystack)).replace("File " + pNeedle + "... ", "").trim();
	}

}
