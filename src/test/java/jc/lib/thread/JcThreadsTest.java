package jc.lib.thread;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class JcThreadsTest {

	@Test void printHereOnAStreamPrintsItsCaller() {
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		JcThreads.printHere(new PrintStream(buf, true));
		// Only the calling method is checked, not its line, so the call can move freely.
		assertTrue(buf.toString().contains("JcThreadsTest.printHereOnAStreamPrintsItsCaller("), buf.toString());
	}
}
