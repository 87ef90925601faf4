/*
 * The three roles a player queues under and mission slots require.
 */
package jc.games.missionqueues.enums;

public enum Role
{
    TANK,
    HEALER,
    DD;
}
