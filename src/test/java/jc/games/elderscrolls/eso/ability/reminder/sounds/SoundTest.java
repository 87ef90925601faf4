package jc.games.elderscrolls.eso.ability.reminder.sounds;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import javax.sound.sampled.Clip;

import org.junit.jupiter.api.Test;

class SoundTest {
	/** every sound's WAV loads, plays for about its length and closes its line (on the stand-in sound device where there is no sound card) */
	@Test void eachSoundPlaysForItsLength() throws Exception {
		final Field clip = Sound.class.getDeclaredField("mClip");
		clip.setAccessible(true);
		for (final Sound s : Sound.values()) {
			s.play();
			final Clip c = (Clip) clip.get(s);
			final long ms = c.getMicrosecondLength() / 1000;
			assertTrue(ms > 0 && c.isRunning(), s.name());
			// Waits 100 ms past the clip length to allow for start-up delay; by then the clip must
			// have stopped and closed.
			Thread.sleep(ms + 100);
			assertFalse(c.isRunning(), s.name());
			assertFalse(c.isOpen(), s.name()); // released once played
		}
	}
}
