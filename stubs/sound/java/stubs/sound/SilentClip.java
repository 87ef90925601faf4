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
	private long	mFrames;
	private long	mLoopStart;
	private long	mLoopEnd	= -1;
	private int		mLoopsLeft;

	@Override public DataLine.Info getLineInfo() { return new DataLine.Info(Clip.class, this.mFormat); }

	@Override protected long limit() { return this.mLoopsLeft != 0 ? loopEnd() : this.mFrames; }
	private long loopEnd() { return this.mLoopEnd < 0 ? this.mFrames : this.mLoopEnd + 1; }
	@Override protected boolean reachedLimit() {
		if (this.mLoopsLeft == 0) return false;
		if (this.mLoopsLeft > 0) this.mLoopsLeft--;
		this.mPosition = this.mLoopStart;
		return true;
	}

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
	@Override public synchronized void setFramePosition(final int pFrames) { advance(); this.mPosition = Math.max(0, Math.min(this.mFrames, pFrames)); }
	@Override public void setMicrosecondPosition(final long pMicroseconds) { setFramePosition((int) (pMicroseconds * this.mFormat.getFrameRate() / 1e6)); }
	@Override public synchronized void setLoopPoints(final int pStart, final int pEnd) { this.mLoopStart = pStart; this.mLoopEnd = pEnd; }
	@Override public void loop(final int pCount) {
		synchronized (this) { this.mLoopsLeft = pCount; }
		start();
	}
	@Override public int available() { return 0; }
}
