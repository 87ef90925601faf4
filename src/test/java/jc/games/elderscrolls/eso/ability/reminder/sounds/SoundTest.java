package jc.games.elderscrolls.eso.ability.reminder.sounds;

import org.junit.jupiter.api.Test;

class SoundTest {
	/** every sound's WAV loads and plays (on the stand-in sound device where there is no sound card) */
	@Test void playsAllSounds() throws Exception {
		for (final Sound s : Sound.values()) s.play();
	}
}
