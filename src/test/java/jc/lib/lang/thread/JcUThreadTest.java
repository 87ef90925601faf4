package jc.lib.lang.thread;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

class JcUThreadTest {

	@Test void printHereOnAStreamPrintsItsCallingLine() {
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The call sits on the next line, so the expected line is this one plus one; keep the two
		// lines together or the assertion breaks.
		final int line = new Throwable().getStackTrace()[0].getLineNumber() + 1;
		JcUThread.printHere(new PrintStream(buf, true));
		assertTrue(buf.toString().contains("JcUThreadTest.printHereOnAStreamPrintsItsCallingLine(JcUThreadTest.java:" + line + ")"), buf.toString());
	}

	@Test void sleepManagedTellsWhetherItWasWoken() throws InterruptedException {
		// A sleep that runs out without being interrupted reports false.
		assertFalse(JcUThread.sleepManaged(1));
		final AtomicBoolean woken = new AtomicBoolean();
		final Thread t = new Thread(() -> woken.set(JcUThread.sleepManaged(10_000)));
		t.start();
		// Gives the thread time to be inside its sleep when the interrupt is sent.
		Thread.sleep(200);
		JcUThread.interruptManagedSleeps();
		t.join(5000);
		assertTrue(woken.get());
	}
}
