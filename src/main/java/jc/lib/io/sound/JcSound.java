package jc.lib.io.sound;

import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

public final class JcSound {
	private JcSound() {}

	/**
	 * Starts playing the sound file (e.g. WAV) at pUrl and returns; the clip closes itself when it
	 * has played. A failure is printed, never thrown.
	 */
	public static void play(final URL pUrl) {
		try (final AudioInputStream stream = AudioSystem.getAudioInputStream(pUrl)) {
			final Clip clip = AudioSystem.getClip();
			clip.addLineListener(e -> {
				if (e.getType() == LineEvent.Type.STOP) clip.close();
			});
			clip.open(stream);
			clip.start();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
