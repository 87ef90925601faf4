/*
 * STAND-IN for a sound card (see SilentMixerProvider): a Clip that keeps the audio's length only.
 * While it runs, the play position advances with the wall clock at the format's frame rate up to
 * the clip's end, so it "plays" for as long as the sound lasts; the audio is discarded.
 */
package stubs.sound;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

class SilentClip implements Clip {
	private final CopyOnWriteArrayList<LineListener>	mListeners	= new CopyOnWriteArrayList<>();
	AudioFormat											mFormat		= new AudioFormat(44100, 16, 2, true, false);
	private int											mBufferSize;
	private boolean										mOpen;
	private boolean										mRunning;
	private long										mPosition;			// frames played
	private long										mLastNanos;
	private long										mFrames;

	private synchronized void advance() {
		final long now = System.nanoTime();
		if (!this.mRunning) { this.mLastNanos = now; return; }
		final double rate = this.mFormat.getFrameRate();
		final long frames = (long) ((now - this.mLastNanos) * rate / 1e9);
		this.mLastNanos += (long) (frames * 1e9 / rate); // the fraction of a frame counts next time
		this.mPosition = Math.min(this.mFrames, this.mPosition + frames);
		if (this.mPosition >= this.mFrames) this.mRunning = false;
	}

	private void fire(final LineEvent.Type pType) {
		final LineEvent e = new LineEvent(this, pType, getLongFramePosition());
		for (final LineListener l : this.mListeners) l.update(e);
	}

	private void opened(final AudioFormat pFormat, final int pBufferSize) {
		synchronized (this) {
			if (this.mOpen) throw new IllegalStateException("already open");
			this.mFormat = pFormat;
			this.mBufferSize = pBufferSize;
			this.mOpen = true;
			this.mPosition = 0;
		}
		fire(LineEvent.Type.OPEN);
	}

	@Override public void start() {
		synchronized (this) {
			if (!this.mOpen || this.mRunning) return;
			advance();
			this.mRunning = true;
		}
		fire(LineEvent.Type.START);
		final Thread t = new Thread(this::playUntilStopped, "Silent line");
		t.setDaemon(true);
		t.start();
	}

	private void playUntilStopped() {
		synchronized (this) {
			while (this.mRunning) {
				advance();
				if (!this.mRunning) break;
				try { wait(5); } catch (final InterruptedException e) { return; }
			}
		}
		fire(LineEvent.Type.STOP);
	}

	@Override public synchronized void stop() {
		advance();
		this.mRunning = false;
		notifyAll();
	}

	@Override public void drain() {
		synchronized (this) {
			while (this.mRunning && this.mPosition < this.mFrames) {
				try { wait(5); } catch (final InterruptedException e) { return; }
				advance();
			}
		}
	}

	@Override public void close() {
		synchronized (this) {
			if (!this.mOpen) return;
			stop();
			this.mOpen = false;
		}
		fire(LineEvent.Type.CLOSE);
	}

	@Override public synchronized void flush() { advance(); }
	@Override public synchronized boolean isRunning() { advance(); return this.mRunning; }
	@Override public boolean isActive() { return isRunning(); }
	@Override public synchronized boolean isOpen() { return this.mOpen; }
	@Override public AudioFormat getFormat() { return this.mFormat; }
	@Override public int getBufferSize() { return this.mBufferSize; }
	@Override public int getFramePosition() { return (int) getLongFramePosition(); }
	@Override public synchronized long getLongFramePosition() { advance(); return this.mPosition; }
	@Override public long getMicrosecondPosition() { return (long) (getLongFramePosition() * 1e6 / this.mFormat.getFrameRate()); }
	@Override public float getLevel() { return AudioSystem.NOT_SPECIFIED; }
	@Override public Control[] getControls() { return new Control[0]; }
	@Override public boolean isControlSupported(final Control.Type pControl) { return false; }
	@Override public Control getControl(final Control.Type pControl) { throw new IllegalArgumentException("no controls"); }
	@Override public void addLineListener(final LineListener pListener) { this.mListeners.add(pListener); }
	@Override public void removeLineListener(final LineListener pListener) { this.mListeners.remove(pListener); }

	@Override public DataLine.Info getLineInfo() { return new DataLine.Info(Clip.class, this.mFormat); }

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
	/**
	 * A real Clip loops, seeks and takes loop points; here these calls throw, so code relying on
	 * them fails only against this stub.
	 */
	@Override public void loop(final int pCount) { throw new UnsupportedOperationException(); }
	@Override public int available() { return 0; }
}
