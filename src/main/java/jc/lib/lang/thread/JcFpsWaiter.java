package jc.lib.lang.thread;

/**
 * Frame limiter: startAndWait() sleeps the rest of the 1/fps period since the previous call.
 */
public class JcFpsWaiter {
	private final long	mFrameMs;
	private long		mLastStartMs;

	public JcFpsWaiter(final int pFps) {
		// e.g. 60 fps gives 16 ms; pFps 0 throws ArithmeticException.
		this.mFrameMs = 1000 / pFps;
	}

	public void startAndWait() {
		// The period counts from when the previous call woke up.
		JcUThread.sleepTil(this.mLastStartMs + this.mFrameMs);
		this.mLastStartMs = System.currentTimeMillis();
	}
}
