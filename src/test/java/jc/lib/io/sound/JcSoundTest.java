package jc.lib.io.sound;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import jc.games.warframe.scanner.res.Res;

/** Plays on the stand-in sound device of stubs/sound (test classpath). */
class JcSoundTest {

	static String stdErrOf(Runnable pRunnable) {
		final PrintStream old = System.err;
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setErr(new PrintStream(buf, true));
		try {
			pRunnable.run();
		} finally {
			System.setErr(old);
		}
		return buf.toString();
	}

	static Set<Thread> silentLines() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Silent line")).collect(Collectors.toSet());
	}

	@Test void playReturnsWhileTheSoundStillPlaysToItsEnd() throws InterruptedException {
		final Set<Thread> before = silentLines();
		assertEquals("", stdErrOf(() -> JcSound.play(Res.class.getResource("start.wav")))); // 0.2 s of silence
		final Thread playing = silentLines().stream().filter(t -> !before.contains(t)).findAny().orElse(null);
		assertNotNull(playing, "clip is playing after play() returned");
		playing.join(2_000);
		assertFalse(playing.isAlive());
	}

	@Test void aFailureIsPrintedNotThrown() {
		assertTrue(stdErrOf(() -> JcSound.play(Res.class.getResource("missing.wav"))).contains("Exception"));
	}
}
