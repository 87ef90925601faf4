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

	private static String status() throws Exception {
		return Printed.out(QueueManager::printStatus);
	}

	@Test
	void aFullGroupIsDispatchedOnceAndLeavesEveryQueue() throws Exception {
		QueueManager.addServer(new Server()); // one server: the dispatchers start and wait
		Thread.sleep(300);
		// one group that fits MISSION01 and MISSION02, joined to both
		for (final Role r : new Role[] { Role.TANK, Role.HEALER, Role.DD, Role.DD }) {
			QueueManager.joinQueues(new Player(r), Mission.MISSION01, Mission.MISSION02);
			Thread.sleep(50); // as Sim does, players arrive one after another
		}
		String s = status();
		for (int i = 0; i < 50 && !s.contains("Missions dispatched: 1("); i++) {
			Thread.sleep(100);
			s = status();
		}
		assertTrue(s.contains("Missions dispatched: 1("), s);
		Thread.sleep(300);
		s = status();
		assertTrue(s.contains("Missions dispatched: 1("), "dispatched only once: " + s);
		assertEquals(Mission.values().length, s.split("0TANK 0HEALER 0DD", -1).length - 1, s);
	}
}
