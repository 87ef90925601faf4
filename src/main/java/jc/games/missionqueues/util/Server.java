/*
 * Models a server that goes on a mission in the background: startMission runs runMission on a new
 * thread, which waits a random time and then reports back through
 * QueueManager.serverReturnedFromMission.
 */
package jc.games.missionqueues.util;

import jc.games.missionqueues.queues.QueueManager;

public class Server {
	private static int sID = 0;

	private final int  mID = ++sID;

	@Override
	public String toString() {
		return "Server [mID=" + this.mID + "]";
	}

	public void startMission() {
		new Thread(() -> runMission()).start();
	}

	public void runMission() {
		try {
			// Waits between 0 and just under 10 seconds; an interrupt only cuts the wait short,
			// and the server still reports its return below.
			Thread.sleep((long) (10_000 * Math.random()));
		} catch (final InterruptedException e) {}
		QueueManager.serverReturnedFromMission(this);
	}

}
