/*
 * STAND-IN for a sound card (see SilentMixerProvider): common part of the silent lines. The play
 * position advances with the wall clock at the format's frame rate while the line runs, up to
 * limit(); what is "played" is discarded.
 */
package stubs.sound;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

abstract class SilentLine implements DataLine {
	private final CopyOnWriteArrayList<LineListener>	mListeners	= new CopyOnWriteArrayList<>();
	protected AudioFormat								mFormat		= new AudioFormat(44100, 16, 2, true, false);
	protected int										mBufferSize;
	protected boolean									mOpen;
	protected boolean									mRunning;
	protected long										mPosition;			// frames played
	private long										mLastNanos;

	/** frame count the position may reach (end of clip) */
	protected abstract long limit();

	protected synchronized void advance() {
		final long now = System.nanoTime();
		if (!this.mRunning) { this.mLastNanos = now; return; }
		final double rate = this.mFormat.getFrameRate();
		final long frames = (long) ((now - this.mLastNanos) * rate / 1e9);
		this.mLastNanos += (long) (frames * 1e9 / rate); // the fraction of a frame counts next time
		this.mPosition = Math.min(limit(), this.mPosition + frames);
		if (this.mPosition >= limit()) this.mRunning = false;
	}

	protected void fire(final LineEvent.Type pType) {
		final LineEvent e = new LineEvent(this, pType, getLongFramePosition());
		for (final LineListener l : this.mListeners) l.update(e);
	}

	protected int frameSize() { return Math.max(1, this.mFormat.getFrameSize()); }

	protected void opened(final AudioFormat pFormat, final int pBufferSize) {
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
			while (this.mRunning && this.mPosition < limit()) {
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
}
