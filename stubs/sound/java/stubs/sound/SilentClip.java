/*
 * STAND-IN for a sound card (see SilentMixerProvider): a Clip that keeps the audio's length only and
 * runs for as long as the sound lasts.
 */
package stubs.sound;

import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;

class SilentClip extends SilentLine implements Clip {
	private long mFrames;

	@Override public DataLine.Info getLineInfo() { return new DataLine.Info(Clip.class, this.mFormat); }

	@Override protected long limit() { return this.mFrames; }

	@Override public void open(final AudioFormat pFormat, final byte[] pData, final int pOffset, final int pBufferSize) {
		this.mFrames = pBufferSize / Math.max(1, pFormat.getFrameSize());
		opened(pFormat, pBufferSize);
	}

	@Override public void open(final AudioInputStream pStream) throws IOException {
		final byte[] data = pStream.readAllBytes();
		open(pStream.getFormat(), data, 0, data.length);
	}

	@Override public void open() { opened(this.mFormat, 0); }

	@Override public int getFrameLength() { return (int) this.mFrames; }
	@Override public long getMicrosecondLength() { return (long) (this.mFrames * 1e6 / this.mFormat.getFrameRate()); }
	// the tools only open, start, stop and close clips
	@Override public void setFramePosition(final int pFrames) { throw new UnsupportedOperationException(); }
	@Override public void setMicrosecondPosition(final long pMicroseconds) { throw new UnsupportedOperationException(); }
	@Override public void setLoopPoints(final int pStart, final int pEnd) { throw new UnsupportedOperationException(); }
	@Override public void loop(final int pCount) { throw new UnsupportedOperationException(); }
	@Override public int available() { return 0; }
}
