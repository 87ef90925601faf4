/*
 * Each constant lists one role per party slot that the mission needs: four slots for the first
 * ten, twelve for the last two. The constructor tallies this list into a per-role count, and the
 * queues compare that count with the number of waiting players before dispatching.
 */
package jc.games.missionqueues.enums;

import java.util.HashMap;

public enum Mission
{
    MISSION01("", Role.TANK, Role.HEALER, Role.DD, Role.DD),
    MISSION02("", Role.TANK, Role.HEALER, Role.DD, Role.DD),
    MISSION03("", Role.TANK, Role.HEALER, Role.DD, Role.DD),
    MISSION04("", Role.TANK, Role.HEALER, Role.DD, Role.DD),
    MISSION05("", Role.TANK, Role.HEALER, Role.DD, Role.DD),
    MISSION06("", Role.TANK, Role.HEALER, Role.DD, Role.DD),
    MISSION07("", Role.TANK, Role.HEALER, Role.DD, Role.DD),
    MISSION08("", Role.TANK, Role.HEALER, Role.DD, Role.DD),
    MISSION09("", Role.TANK, Role.HEALER, Role.DD, Role.DD),
    MISSION10("", Role.TANK, Role.HEALER, Role.DD, Role.DD),
    MISSION41("", Role.TANK, Role.TANK, Role.HEALER, Role.HEALER, Role.DD, Role.DD, Role.DD, Role.DD, Role.DD, Role.DD, Role.DD, Role.DD),
    MISSION42("", Role.TANK, Role.TANK, Role.HEALER, Role.HEALER, Role.DD, Role.DD, Role.DD, Role.DD, Role.DD, Role.DD, Role.DD, Role.DD);

    /**
     * Roles absent from the slot list get no entry, so getNeededForRole returns null for them, not
     * zero.
     */
    private final HashMap<Role, Integer> mRole2Count = new HashMap<>();
    private final String mName = name();
    private final Role[] mRoles;

    private Mission(String pName, Role... pRoles)
    {
        mRoles = pRoles;
        for (final Role role : pRoles) {
            Integer count = mRole2Count.get(role);
            if (count == null) count = new Integer(0);
            // For TANK, HEALER, DD, DD the map ends as TANK=1, HEALER=1, DD=2.
            Integer newCount = count.intValue() + 1;
            mRole2Count.put(role, newCount);
        }
    }

    public Integer getNeededForRole(Role pRole)
    {
        return mRole2Count.get(pRole);
    }

    public Role[] getRoles()
    {
        // Returns the stored array itself; MissionQueue polls one player per entry in this order.
        return mRoles;
    }

    @Override
    public String toString()
    {
        // Produces text such as MISSION01(TANK HEALER DD DD ), with a trailing space before the
        // closing bracket.
        StringBuilder sb = new StringBuilder();
        sb.append(name() + "(");
        for (Role role : mRoles)
            sb.append(role.name() + " ");
        sb.append(")");
        return sb.toString();
    }
}
