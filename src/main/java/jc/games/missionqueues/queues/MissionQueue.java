/*
 * Holds one waiting queue per role for a single mission, with a dispatcher thread that the
 * constructor starts. join and leave add or remove a player and signal a state change. The
 * dispatcher then checks that each needed role has enough players waiting and blocks for a free
 * server from QueueManager. Under a lock shared by all mission queues, it polls one player per
 * slot. If every slot fills, the server starts and QueueManager removes those players from all
 * queues; otherwise the polled players go back to the front and the server is returned.
 */
package jc.games.missionqueues.queues;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import jc.games.missionqueues.enums.Mission;
import jc.games.missionqueues.enums.Role;
import jc.games.missionqueues.util.Pair;
import jc.games.missionqueues.util.Player;
import jc.games.missionqueues.util.Server;

public class MissionQueue {

    /**
     * Filled for every Role in the constructor, so get never returns null here.
     */
    private final EnumMap<Role, LinkedBlockingDeque<Player>> mQueues = new EnumMap<>(Role.class);
    public final Mission mMission;
    /**
     * Written by the dispatcher thread and read by QueueManager.printStatus on another thread.
     */
    private String mStatus;
    /** Set by every join or leave, cleared by the dispatcher when it sees it; guarded by mQueues. */
    private boolean mStateChanged;
    /** Held from polling the players until they have left every queue, so no two dispatchers take the same player. */
    private static final Object sDispatchLock = new Object();

    public MissionQueue(Mission pMission) {
        mMission = pMission;
        for (Role r : Role.values()) {
            final LinkedBlockingDeque<Player> q = new LinkedBlockingDeque<>();
            mQueues.put(r, q);
        }
        new Thread(() -> runDispatcher()).start();
    }

    public String getStatus() { return mStatus; }

    public void join(Player pGamer) {
        Role r = pGamer.getRole();
        LinkedBlockingDeque<Player> q = mQueues.get(r);
        // A player who joined several missions waits in each of those queues at once, which is why
        // the dispatch lock is static.
        q.add(pGamer);
        triggerStateChange();
    }

    public void leave(Player pGamer) {
        Role r = pGamer.getRole();
        LinkedBlockingDeque<Player> q = mQueues.get(r);
        q.remove(pGamer);
        triggerStateChange();
    }

    private void runDispatcher() {
        mStatus = "Waiting for stateChange...";
        for (;;) {
            waitForStateToChange();
            boolean ready = areQueuesReadyForTakeoff();
            // When not ready, the next check happens only after another join or leave.
            if (!ready) continue;
            mStatus = "Waiting for server...";
            // Blocks outside the lock until a server is free. Meanwhile another mission's
            // dispatcher may take some of these players, so the poll below can still come up
            // short.
            Server s = QueueManager.getNextServer();
            ArrayList<Pair<Role, Player>> runConfig = new ArrayList<>();
            synchronized (sDispatchLock) {
                boolean configOk = getRunConfig(runConfig);
                if (!configOk) {
                    // this should not happen unless dispatcher was called too early
                    // OR something is freakishly out of whack in general
                    // cleanup and return to wait mode
                    fillBackToQueues(runConfig);
                    // The server goes back to the pool because no mission started on it.
                    QueueManager.serverReturnedFromMission(s);
                    mStatus = "Aborted Start...";
                    continue;
                }

                mStatus = "Mission dispatched!";

                s.startMission();

                // Runs inside the lock, so the chosen players leave every other queue before any
                // other dispatcher can poll them.
                QueueManager.missionDispatched(runConfig);
            }
        }
    }

    private void waitForStateToChange() {
        try {
            synchronized (mQueues) {
                // A change made while the dispatcher was busy is still seen here.
                while (!mStateChanged) mQueues.wait();
                mStateChanged = false;
            }
        } catch (InterruptedException e) {
            System.err.println(e);
        }
    }

    private void triggerStateChange() {
        synchronized (mQueues) {
            mStateChanged = true;
            mQueues.notify();
        }
    }

    private boolean areQueuesReadyForTakeoff() {
        for (Role r : Role.values()) {
            final Integer missionNeeds = mMission.getNeededForRole(r);
            // A null count means the mission has no slot for this role, so its queue is not
            // checked.
            if (missionNeeds != null) {
                final LinkedBlockingDeque<Player> playerQ = mQueues.get(r);
                // With MISSION01 needing DD=2, a single waiting DD returns false.
                if (playerQ.size() < missionNeeds.intValue()) return false;
            }
        }
        // all non-zero queues had enough players!
        return true;
    }

    private boolean getRunConfig(ArrayList<Pair<Role, Player>> rFillIn) {
        for (Role r : mMission.getRoles()) {
            final LinkedBlockingDeque<Player> playerQ = mQueues.get(r);
            // Polls in slot order and records each pair, including a null one. It stops at the
            // first empty queue, so rFillIn then holds the players taken so far plus that null
            // entry.
            final Player p = playerQ.poll();
            rFillIn.add(new Pair<>(r, p));
            if (p == null) return false;
        }
        return true;
    }

    private void fillBackToQueues(ArrayList<Pair<Role, Player>> pRunConfig) {
        for (Pair<Role, Player> pair : pRunConfig) {
            // Skips the null entry recorded when a poll found an empty queue.
            if (pair.Second == null) continue;
            LinkedBlockingDeque<Player> q = mQueues.get(pair.First);
            // offerFirst puts each player back at the head so they keep their place ahead of later
            // joiners.
            boolean ok = q.offerFirst(pair.Second);
            if (!ok) System.err.println("Player " + pair.Second + " was kicked out of the queue! (Queue len: " + q.size() + ")");
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Role, LinkedBlockingDeque<Player>> es : mQueues.entrySet())
            sb.append(es.getValue().size() + es.getKey().name() + " ");
        return sb.toString();
    }
}
