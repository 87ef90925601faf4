package jc.lib.lang.thread.event;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simple event: listeners are called synchronously, in the order they were added, on the thread that calls trigger().
 * Listeners may add listeners or trigger again while being notified.
 */
public class JcEvent<T> {

	@FunctionalInterface
	public interface Listener<T> {
		void run(T pArg);
	}

	/**
	 * Iteration runs over a snapshot, so listeners added during trigger() are first called on the
	 * next trigger.
	 */
	private final CopyOnWriteArrayList<Listener<T>> mListeners = new CopyOnWriteArrayList<>();

	public void addListener(final Listener<T> pListener) {
		this.mListeners.add(pListener);
	}

	/** Adds pListener only if that same listener is not registered yet. */
	public void addListenerUnique(final Listener<T> pListener) {
		this.mListeners.addIfAbsent(pListener);
	}

	public void trigger(final T pArg) {
		for (final Listener<T> l : this.mListeners) {
			// An exception from a listener ends the round; later listeners are skipped.
			l.run(pArg);
		}
	}

}
