/*
 * Drives a load test of the mission queues. It registers 100 servers, then starts one thread that
 * adds a random player every 100 ms and another that prints queue status every second. Each player
 * gets a role drawn from a six-entry list, so DD comes up four times as often as TANK or HEALER.
 * Each player also joins a random set of distinct missions.
 */
package jc.games.missionqueues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import jc.games.missionqueues.enums.Mission;
import jc.games.missionqueues.enums.Role;
import jc.games.missionqueues.queues.QueueManager;
import jc.games.missionqueues.util.Player;
import jc.games.missionqueues.util.Server;

public class Sim {

    /**
     * Fixed when the class loads; QueueManager.printStatus measures its dispatch rate from this
     * instant.
     */
    public static final long START_TIME = System.currentTimeMillis();

    @SuppressWarnings ("unused")
    public static void main(String[] args) {
        for (int i = 0; i < 100; i++) {
            // The first addServer call loads QueueManager, whose static initializer creates every
            // mission queue and starts its dispatcher thread.
            QueueManager.addServer(new Server());
        }
        new Thread(() -> addPlayers()).start();
        new Thread(() -> printStatus()).start();
    }

    private static void addPlayers() {
        ArrayList<Role> rolesDistribution = new ArrayList<>(Arrays.asList(Role.TANK, Role.HEALER, Role.DD, Role.DD, Role.DD, Role.DD));
        for (;;) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {}
            Role r = rolesDistribution.get((int) (Math.random() * rolesDistribution.size()));
            Player p = new Player(r);
            // The count ranges from 0 to one less than the number of missions, so a player may
            // join no queue at all.
            int missionsCount = (int) (Math.random() * Mission.values().length);
            HashSet<Mission> chosenMissions = new HashSet<>();
            for (int i = 0; i < missionsCount; i++) {
                final Mission m = Mission.values()[(int) (Math.random() * Mission.values().length)];
                if (chosenMissions.contains(m)) {
                    // A repeated draw is retried by undoing the increment; this ends because the
                    // count is always below the number of missions.
                    i--;
                    continue;
                }
                chosenMissions.add(m);
            }
            QueueManager.joinQueues(p, chosenMissions.toArray(new Mission[0]));
        }
    }

    private static void printStatus() {
        for (;;) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {}
            QueueManager.printStatus();
        }

    }

}
