package jc.lib.thread;

import java.io.PrintStream;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class JcThreads {

	private JcThreads() {
	}

	private static ConcurrentLinkedQueue<Thread> _sleepingThread = new ConcurrentLinkedQueue<>();

	public static void sleep(int pMS) {
		JcThreads.sleep((long) pMS);
	}

	public static void sleep(long pMS) {
		try {
			java.lang.Thread.sleep(pMS);
		} catch (final InterruptedException e) {
		}
	}

	public static void sleepTil(long pMS) {
		try {
			// pMS is an absolute currentTimeMillis() time. For example, a target 1500 ms ahead
			// gives diff 1500. A target already in the past skips the sleep.
			long diff = pMS - System.currentTimeMillis();
			System.out.println("JcThreads.sleepTil(" + diff + ")");
			if (diff > 0) java.lang.Thread.sleep(diff);
			System.out.println("JcThreads.sleepTil(CONT)");
		} catch (final InterruptedException e) {
			System.err.println("JcThreads.sleepTil(ERR)");
		}
	}

	public static void sleepManaged(long pMs) {
		final Thread t = Thread.currentThread();
		try {
			// A thread stays in the queue only while sleeping. Because sleep() swallows the
			// interrupt, removal always runs, even after an early wake-up.
			_sleepingThread.add(t);
			sleep(pMs);
			_sleepingThread.remove(t);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public static void interruptManagedSleeps() {
		// Iterates over a snapshot, so threads that add or remove themselves meanwhile don't
		// affect this pass. Each interrupted thread returns early from sleepManaged() without any
		// error.
		final LinkedList<Thread> snapshot = new LinkedList<Thread>(_sleepingThread);
		for (final Thread t : snapshot) {
			try {
				t.interrupt();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void wait(Object pMonitor) {
		try {
			pMonitor.wait();
		} catch (final InterruptedException e) {
		}
	}

	/**
	 * starts Thread with given name and returns Thread handle
	 *
	 * @param pRunnable
	 * @param pName
	 * @return
	 */
	public static Thread start(Runnable pRunnable, String pName) {
		return start(pName, pRunnable);
	}

	/**
	 * starts new Thread with the given runnable and returns Thread handle.<br>
	 * The Tread gets its nickname from pInObj
	 *
	 * @param pInObj
	 * @param pRunnable
	 * @return
	 */
	public static Thread start(Object pInObj, Runnable pRunnable) {
		return start(pInObj.getClass().getSimpleName(), pRunnable);
	}

	/**
	 * starts new Thread with the given runnable and returns Thread handle.<br>
	 * The Tread gets its nickname from pName
	 *
	 * @param pName
	 * @param pRunnable
	 * @return
	 */
	public static Thread start(String pName, Runnable pRunnable) {
		final Thread t = new Thread(pRunnable);
		t.setName(pName);
		t.start();
		return t;
	}

	public static void shutDown(int pWaitTimeMs) {
		// Runs on its own thread so the caller isn't blocked. A wait of zero or less exits
		// immediately.
		JcThreads.start(new Runnable() {
			@Override
			public void run() {
				if (pWaitTimeMs > 0) JcThreads.sleep(pWaitTimeMs);
				System.exit(0);
			}
		}, "JcThread.shutDown()");
	}

	public static void printHere(int offset, PrintStream pPS) {
		pPS.println(getHere(offset));
	}

	public static void printHere(int offset) {
		printHere(offset, System.out);
	}

	public static void printHere(PrintStream pPS) {
		printHere(2, pPS);
	}

	public static void printHere() {
		printHere(3);
	}

	public static void printHere(String pString) {
		System.out.print(pString);
		printHere(3);
	}

	public static void printHereNL() {
		System.out.println();
		printHere(3);
	}

	/** Index 0 is getStackTrace() itself and 1 is this method, so offset counts from the direct caller. */
	public static StackTraceElement getHere(int offset) {
		// Index 0 is getStackTrace() and 1 is this method. For example, printHere() reaches here
		// through two more printHere frames, so offset 3 lands on index 5, which is printHere()'s
		// own caller.
		return Thread.currentThread().getStackTrace()[2 + offset];
	}

	public static StackTraceElement getHere() {
		// Offset 1 skips this overload's frame, so the result is the frame that called getHere().
		return getHere(1);
	}

	public static StackTraceElement getCallingLocation() {
		return getHere(3);
	}

	public static void registerUncaughtExceptionHandler() {
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread pT, Throwable pE) {
				// System.exit() does not return, so only non-Error throwables reach the logging
				// below. Their thread still ends.
				if (pE instanceof Error) {
					System.err.println("\n - - - - - - SYSTEM EXCEPTION - - - - - - ");
					System.err.println("Thread:\t" + pT);
					pE.printStackTrace();
					System.exit(1);
				}
				System.err.println("\nJcThreads.registerUncaughtExceptionHandler().new UncaughtExceptionHandler() {...}.uncaughtException()");
				pE.printStackTrace();
			}
		});
	}

}
