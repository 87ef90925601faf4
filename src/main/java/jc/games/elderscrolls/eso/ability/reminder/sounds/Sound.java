package jc.games.elderscrolls.eso.ability.reminder.sounds;

import java.io.BufferedInputStream;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import jc.lib.lang.thread.JcUThread;

public enum Sound {

	BEEP("res/beep.wav"),
	FIVE_BEEPS("res/five_beeps.wav"),
	PING("res/ping.wav"),
	SONAR_PING("res/sonar_ping.wav");

	private final String mInternalFilename;
	private Clip         mClip;

	Sound(final String pInternalFilename) { this.mInternalFilename = pInternalFilename; }

	/**
	 * Each call opens a new Clip and replaces mClip; the clip closes itself when it has played. The
	 * method synchronizes on the enum constant, so concurrent plays of one sound are serialized.
	 */
	public synchronized void play() throws LineUnavailableException, IOException, UnsupportedAudioFileException {
		this.mClip = AudioSystem.getClip();
		this.mClip.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) e.getLine().close(); });
		// The name has no leading slash, so it resolves against this class's package.
		try (final AudioInputStream inputStream = AudioSystem.getAudioInputStream(new BufferedInputStream(this.getClass().getResourceAsStream(this.mInternalFilename)))) {
			this.mClip.open(inputStream);
		}
		this.mClip.start();
	}

	public static void main(final String[] args) throws LineUnavailableException, IOException, UnsupportedAudioFileException {
		final long waitMs = 250;
		PING.play();
		JcUThread.sleep(waitMs);
		PING.play();
		JcUThread.sleep(waitMs);
		PING.play();
		JcUThread.sleep(waitMs);
		PING.play();
		// start() returns immediately, so the final wait lets the last ping finish before main
		// returns.
		JcUThread.sleep(waitMs * 4);
	}

}
