/*
 * Static helpers for threads: sleeps and waits that return true when interrupted instead of
 * throwing, a shared registry of sleeping threads that interruptManagedSleeps can wake at once,
 * starters that name threads, mark them daemon or send exceptions to JcUExceptionHandler, and
 * lookups and text formatting of stack frames. The only shared state is the queue used by
 * sleepManaged and interruptManagedSleeps.
 */
package jc.lib.lang.thread;

import java.io.PrintStream;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

import jc.lib.lang.JcULambda;
import jc.lib.lang.exception.handling.JcEExceptionHandling;
import jc.lib.lang.exception.handling.JcUExceptionHandler;

public abstract class JcUThread {
	/**
	 * The private constructor together with abstract keeps the class from being instantiated;
	 * every member is static.
	 */
	private JcUThread(){};

	/**
	 * Holds the threads currently inside sleepManaged; it is a concurrent queue because sleepers
	 * add and remove themselves while other threads iterate it.
	 */
	private static ConcurrentLinkedQueue<Thread> _sleepingThread = new ConcurrentLinkedQueue<Thread>();

	public static boolean sleep(int pMS) {
		return sleep((long)pMS);
	}

	/**
	 * A zero or negative duration skips the sleep and returns false, so callers can pass computed
	 * remaining times directly.
	 */
	public static boolean sleep(long pMS) {
		try {
			if (pMS > 0) Thread.sleep(pMS);
			return false;
		} catch (InterruptedException e) {
			return true;
		}
	}
	
	/**sleeps until absolute*/
	public static boolean sleepTil(long pMS) {
		// A target time already in the past gives a negative diff, so this returns false at once
		// without sleeping.
		long diff = pMS-System.currentTimeMillis();
		return sleep(diff);
	}

	public static boolean sleepManaged(long pMs) {
		final Thread t =  Thread.currentThread();
		try {
			// The thread stays in the queue while it sleeps, so interruptManagedSleeps can wake
			// it. sleep catches InterruptedException itself and returns true for it.
			_sleepingThread.add(t);
			final boolean interrupted = sleep(pMs);
			_sleepingThread.remove(t);
			return interrupted;
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
	}

	public static void interruptManagedSleeps() {
		// Iterates a copy so threads that join or leave the queue during the loop do not change
		// which threads get interrupted.
		LinkedList<Thread> snapshot = new LinkedList<>(_sleepingThread);
		for (Thread t : snapshot) {
			try {
				t.interrupt();
			}catch (Exception e) {
				e.printStackTrace();
			}

		}

	}


	public static boolean wait(Object pMonitor) {
		try {
			// The caller must hold pMonitor's lock, otherwise wait throws
			// IllegalMonitorStateException.
			pMonitor.wait();
			return false;
		} catch (InterruptedException e) {
			return true;
		}

	}

	public static Thread start(Runnable pRunnable, String pName) {
		return start(pName, pRunnable);
	}

	public static Thread start(Object pInObj, Runnable pRunnable) {
		return start(pInObj.getClass().getSimpleName(), pRunnable);
	}

	public static Thread start_guiEx(String pName, JcUExceptionHandler.ErrorRunnable pRunnable, JcEExceptionHandling  pExceptionHandling) {
		Thread t = new Thread(() -> JcUExceptionHandler.runSafe(pRunnable,  pExceptionHandling), pName);
		t.start();
		return t;
	}
	/**Creates a thread that shuts down the application*/
	public static void shutDown(final int pWaitTimeMs) {
		start(new Runnable() {
			@Override
			public void run() {
				// The interrupt flag from sleep is ignored, so an interrupt only shortens the wait
				// and the process still exits.
				if (pWaitTimeMs>0) sleep(pWaitTimeMs);
				System.exit(0);
			}
		}, "JcThread.shutDown()");
	}

	public static void printHere( int offset, PrintStream pPS) {
		pPS.println(getHere(offset));
	}

	public static void printHere( int offset) {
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

	public static StackTraceElement getHere(int offset) {
		// Index 0 is getStackTrace and 1 is this method, so 2+offset skips them; for example
		// printHere() to printHere(3) to printHere(3, out) to here reads index 5, the frame that
		// called printHere().
		return Thread.currentThread().getStackTrace()[2+offset];
	}

	public static StackTraceElement getHere() {
		return getHere(1);
	}

	public static StackTraceElement getCallingLocation() {
		return getHere(3);
	}

	public static void registerUncaughtExceptionHandler() {
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread pT, Throwable pE) {
				// Errors end the process with status 1; any other throwable is only printed, and
				// the JVM keeps running.
				if(pE instanceof Error) {
					System.err.println("\n - - - - - - SYSTEM EXCEPTION - - - - - - ");
					System.err.println("Thread:	"+pT);
					pE.printStackTrace();
					System.exit(1);
				}

				System.err.println("\nJcThreads.registerUncaughtExceptionHandler().new UncaughtExceptionHandler() {...}.uncaughtException()");
				pE.printStackTrace();
			}
		});
	}

	public static String getStacktraceAsString(StackTraceElement[] pStackTrace, String pIndentPrefix)  {
		StringBuilder sb = new StringBuilder();
		for (StackTraceElement ste : pStackTrace) {
			sb.append(pIndentPrefix + ste +"\n");
		}
		return sb.toString();
	}


	/**returns a String representation of a given exception*/
	private static String getStacktraceAsString(Throwable pException, String pPrefix) {
		StringBuilder sb = new StringBuilder();
		sb.append(pException+"\n");

		for (StackTraceElement ste : pException.getStackTrace()) {
			sb.append(pPrefix+ste +"\n");
		}
		Throwable cause = pException.getCause();

		if (cause != null) {
			// No newline follows, so the cause's toString lands on this line; each nested cause
			// doubles the prefix, giving one, two, then four tabs.
			sb.append(pPrefix+"Caused by:");
			String subcause = getStacktraceAsString(cause, pPrefix+pPrefix);
			sb.append(subcause);
		}
		return sb.toString();
	}

	public static String getStacktraceAsString(Throwable pException) {
		return getStacktraceAsString(pException, "	");

	}

	public static Thread start(String pThreadName, boolean pDaemon, Runnable pLambda) {
		// A null name leaves the JVM's default thread name in place.
		Thread t = new Thread(()->{pLambda.run();});
		if (pThreadName != null) t.setName(pThreadName);
		if (pDaemon) 			 t.setDaemon(true);
		t.start();
		return t;

	}

	public static Thread  start(String pThreadName, Runnable pLambda) {
		return start(pThreadName, false, pLambda);
	}

	public static Thread  start(Runnable pLambda) {
		return start(null, pLambda);
	}

	/**
	 * Only Exception subclasses reach the GUI handler; Errors thrown by the lambda escape the
	 * thread and go to the uncaught exception handler.
	 */
	public static Thread startSafe(String pThreadName, boolean pDaemon, JcULambda.JcLambda_Ex pExceptionLambda) {
		Thread t = new Thread(()->{
			try {
				pExceptionLambda.run();
			} catch (Exception e) {
				JcUExceptionHandler.handleException_FullGui(e);
			}
		});
		if (pThreadName != null) t.setName(pThreadName);
		if (pDaemon) 			 t.setDaemon(true);
		t.start();
		return t;

	}

	public static Thread startSafe(String pThreadName, JcULambda.JcLambda_Ex pExceptionLambda) {
		return startSafe(pThreadName, false, pExceptionLambda);
	}

	public static Thread startSafe(JcULambda.JcLambda_Ex pExceptionLambda) {
		return startSafe(null, pExceptionLambda);
	}



	public static Thread createDaemonThread(Runnable pLambda) {
		// The name records the frame where the caller entered this class; the thread is returned
		// unstarted, so the caller must call start().
		StackTraceElement st = JcUStackTrace.getLastCallIntoClass(JcUThread.class);
		String name = "Daemon Thread created at "+st.toString();
		Thread t = new Thread(pLambda, name);
		t.setDaemon(true);
		return t;
	}
}
