/*
 * Acts as a static hub: the static initializer creates one MissionQueue per mission, which also
 * starts each dispatcher thread, and the class keeps a blocking pool of free servers. Players are
 * routed into the queues of the missions they choose. Dispatchers take servers from the pool and
 * either hand them back on an aborted start or report the dispatched players. Those players are
 * then removed from every mission queue.
 */
package jc.games.missionqueues.queues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import jc.games.missionqueues.Sim;
import jc.games.missionqueues.enums.Mission;
import jc.games.missionqueues.enums.Role;
import jc.games.missionqueues.util.Pair;
import jc.games.missionqueues.util.Player;
import jc.games.missionqueues.util.Server;

public class QueueManager {

    private static final HashMap<Mission, MissionQueue> sMission2Queue = new HashMap<>();
    private static final LinkedBlockingQueue<Server> sServers = new LinkedBlockingQueue<>();
    static {
        for (Mission m : Mission.values()) {
            final MissionQueue q = new MissionQueue(m);
            sMission2Queue.put(m, q);
        }
    }


    public static void addServer(Server pServer) { sServers.add(pServer); }

    public static void serverReturnedFromMission(Server pServer) {
        boolean ok = sServers.add(pServer);
        if (!ok) throw new IllegalStateException("Cannot add server back into queue!");
    }

    public static Server getNextServer() {
        try {
            // Waits until a server is free; on interruption it prints the trace and returns null.
            return sServers.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void joinQueues(Player pPlayer, Mission... pMissions) {
        for (Mission m : pMissions) {
            MissionQueue q = sMission2Queue.get(m);
            q.join(pPlayer);
        }
    }

    public static void leaveQueues(Player pPlayer) {
        // Calls leave on every mission's queue; where the player is absent, this only signals a
        // state change.
        for (Mission m : Mission.values()) {
            MissionQueue q = sMission2Queue.get(m);
            q.leave(pPlayer);
        }
    }

    public static void missionDispatched(ArrayList<Pair<Role, Player>> pRunConfig) {
        for (MissionQueue mq : sMission2Queue.values()) {
            // Every dispatched player is removed from all mission queues, including ones they
            // never joined.
            for (Pair<Role, Player> pair : pRunConfig) { // this should be done with something like Set.removeAll(collection)
                mq.leave(pair.Second);
            }
        }
        mMissionDispatched++;
    }

    private static int mMissionDispatched = 0;
    public static void printStatus() {
        long timeMs = System.currentTimeMillis() - Sim.START_TIME;
        // Uses integer division, so 30 missions in 12000 ms gives 30000 / 12000 = 2, printed as
        // 2/s.
        String dispSpeed = timeMs < 1 ? "?" : (1000 * mMissionDispatched / timeMs) + "/s";
        System.out.println("Missions dispatched: " + mMissionDispatched + "(" + dispSpeed + ")");
        System.out.println("Servers ready: " + sServers.size());

        for (Map.Entry<Mission, MissionQueue> es : sMission2Queue.entrySet())
            System.out.println(es.getKey() + " " + es.getValue() + "\t(" + es.getValue().getStatus() + ")");
    }

}
