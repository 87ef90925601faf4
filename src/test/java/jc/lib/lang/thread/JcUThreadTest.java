package jc.lib.lang.thread;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class JcUThreadTest {

	@Test void printHereOnAStreamPrintsItsCallingLine() {
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		final int line = new Throwable().getStackTrace()[0].getLineNumber() + 1;
		JcUThread.printHere(new PrintStream(buf, true));
		assertTrue(buf.toString().contains("JcUThreadTest.printHereOnAStreamPrintsItsCallingLine(JcUThreadTest.java:" + line + ")"), buf.toString());
	}
}
