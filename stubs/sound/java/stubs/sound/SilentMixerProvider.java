/*
 * STAND-IN for a sound card (test and run classpath only, never part of the product).
 * Machines without audio hardware offer Java no line to play on; this javax.sound.sampled mixer
 * provider, registered in META-INF/services, offers one mixer whose Clips accept the audio and
 * discard it in real time: a clip "plays" as long as its sound lasts, and the usual LineEvents
 * (OPEN, START, STOP, CLOSE) are sent.
 */
package stubs.sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class SilentMixerProvider extends MixerProvider {

	static final Mixer.Info INFO = new Mixer.Info("Silent stand-in mixer", "stubs", "Discards audio in real time (no sound card)", "1") {/* ctor is protected */};

	private static final Mixer MIXER = new SilentMixer();

	@Override public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] { INFO };
	}

	@Override public Mixer getMixer(final Mixer.Info pInfo) {
		if (pInfo == null || pInfo.equals(INFO)) return MIXER;
		throw new IllegalArgumentException("Mixer not supported: " + pInfo);
	}

	static class SilentMixer implements Mixer {
		private static final Line.Info[] SOURCES = { new DataLine.Info(Clip.class, null) };

		@Override public Mixer.Info getMixerInfo() { return INFO; }
		@Override public Line.Info[] getSourceLineInfo() { return SOURCES.clone(); }
		@Override public Line.Info[] getTargetLineInfo() { return new Line.Info[0]; }
		@Override public Line.Info[] getSourceLineInfo(final Line.Info pInfo) { return isLineSupported(pInfo) ? new Line.Info[] { pInfo } : new Line.Info[0]; }
		@Override public Line.Info[] getTargetLineInfo(final Line.Info pInfo) { return new Line.Info[0]; }
		@Override public boolean isLineSupported(final Line.Info pInfo) {
			// Only the line class is checked, so no requested format is refused, unlike a real
			// mixer.
			return pInfo.getLineClass().isAssignableFrom(Clip.class);
		}
		@Override public Line getLine(final Line.Info pInfo) {
			if (!isLineSupported(pInfo)) throw new IllegalArgumentException("Line not supported: " + pInfo);
			final SilentClip ret = new SilentClip();
			// a fully given format requested becomes the line's default format, as with real lines
			if (pInfo instanceof DataLine.Info) for (final AudioFormat f : ((DataLine.Info) pInfo).getFormats()) {
				if (f.getFrameRate() > 0 && f.getFrameSize() > 0) { ret.mFormat = f; break; }
			}
			return ret;
		}
		@Override public int getMaxLines(final Line.Info pInfo) { return isLineSupported(pInfo) ? AudioSystem.NOT_SPECIFIED : 0; }
		/**
		 * Clips handed out are not tracked, so this stays empty even while they are open, unlike a
		 * real mixer.
		 */
		@Override public Line[] getSourceLines() { return new Line[0]; }
		@Override public Line[] getTargetLines() { return new Line[0]; }
		@Override public void synchronize(final Line[] pLines, final boolean pMaintainSync) { throw new IllegalArgumentException("no synchronization"); }
		@Override public void unsynchronize(final Line[] pLines) { throw new IllegalArgumentException("no synchronization"); }
		@Override public boolean isSynchronizationSupported(final Line[] pLines, final boolean pMaintainSync) { return false; }
		@Override public Line.Info getLineInfo() { return new Line.Info(Mixer.class); }
		@Override public void open() {/* always open */}
		@Override public void close() {/* always open */}
		@Override public boolean isOpen() { return true; }
		@Override public Control[] getControls() { return new Control[0]; }
		@Override public boolean isControlSupported(final Control.Type pControl) { return false; }
		@Override public Control getControl(final Control.Type pControl) { throw new IllegalArgumentException("no controls"); }
		@Override public void addLineListener(final LineListener pListener) {/* no events */}
		@Override public void removeLineListener(final LineListener pListener) {/* no events */}
	}
}
