/*
 * Declares the RunConfig class in the queues package; it has no members.
 */
package jc.games.missionqueues.queues;

public class RunConfig {



}
