/*
 * STAND-IN for a sound card (see SilentMixerProvider): a SourceDataLine whose write blocks, as a real
 * one does, while more than a buffer of written audio has not been "played" yet.
 */
package stubs.sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

class SilentSourceDataLine extends SilentLine implements SourceDataLine {
	private long mWritten; // frames

	@Override public DataLine.Info getLineInfo() { return new DataLine.Info(SourceDataLine.class, this.mFormat); }
	@Override protected long limit() { return this.mWritten; }
	@Override protected boolean reachedLimit() { return true; } // runs on, waiting for more data

	@Override public void open(final AudioFormat pFormat, final int pBufferSize) { opened(pFormat, pBufferSize); }
	@Override public void open(final AudioFormat pFormat) { open(pFormat, (int) pFormat.getFrameRate() / 2 * frameSize(pFormat)); }
	@Override public void open() { open(this.mFormat); }
	private static int frameSize(final AudioFormat pFormat) { return Math.max(1, pFormat.getFrameSize()); }

	@Override public synchronized int write(final byte[] pData, final int pOffset, final int pLength) {
		if (!this.mOpen) return 0;
		advance();
		this.mWritten += pLength / frameSize();
		final long bufferFrames = this.mBufferSize / frameSize();
		while (this.mOpen && this.mRunning && this.mWritten - this.mPosition > bufferFrames) {
			try { wait(5); } catch (final InterruptedException e) { break; }
			advance();
		}
		return pLength;
	}

	@Override public synchronized void drain() {
		while (this.mRunning && this.mPosition < this.mWritten) {
			try { wait(5); } catch (final InterruptedException e) { return; }
			advance();
		}
	}

	@Override public synchronized void flush() { advance(); this.mWritten = this.mPosition; }
	@Override public synchronized boolean isActive() { advance(); return this.mRunning && this.mPosition < this.mWritten; }
	@Override public synchronized int available() { advance(); return (int) Math.max(0, this.mBufferSize - (this.mWritten - this.mPosition) * frameSize()); }
}
