package jc.games.missionqueues.queues;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jc.Printed;
import jc.games.missionqueues.enums.Mission;
import jc.games.missionqueues.enums.Role;
import jc.games.missionqueues.util.Player;
import jc.games.missionqueues.util.Server;

class QueueManagerTest {

	/**
	 * Returns what printStatus prints.
	 */
	private static String status() throws Exception {
		return Printed.out(QueueManager::printStatus);
	}

	private static void joinGroup(final Mission... pMissions) throws InterruptedException {
		for (final Role r : new Role[] { Role.TANK, Role.HEALER, Role.DD, Role.DD }) {
			QueueManager.joinQueues(new Player(r), pMissions);
			Thread.sleep(50); // as Sim does, players arrive one after another
		}
	}

	@Test
	void fullGroupsAreDispatchedOnceEachAndLeaveEveryQueue() throws Exception {
		status(); // no server yet: the dispatchers start and wait
		Thread.sleep(300);
		// a group that fits MISSION01 and MISSION02 makes both dispatchers wait for a server;
		// meanwhile a second group joins MISSION01
		joinGroup(Mission.MISSION01, Mission.MISSION02);
		joinGroup(Mission.MISSION01);
		// Three servers, more than the two groups need, so a missing server cannot hold a dispatch
		// back.
		for (int i = 0; i < 3; i++) QueueManager.addServer(new Server());
		String s = status();
		// Waits up to 50 × 100 ms for both dispatches.
		for (int i = 0; i < 50 && !s.contains("Missions dispatched: 2("); i++) {
			Thread.sleep(100);
			s = status();
		}
		assertTrue(s.contains("Missions dispatched: 2("), s);
		// After a pause the count must still be 2, so the group queued for two missions is not
		// sent twice.
		Thread.sleep(300);
		s = status();
		assertTrue(s.contains("Missions dispatched: 2("), "each group dispatched once: " + s);
		// Every mission's queue must show no players left; the -1 limit keeps a match at the very
		// end countable.
		assertEquals(Mission.values().length, s.split("0TANK 0HEALER 0DD", -1).length - 1, s);
	}
}
