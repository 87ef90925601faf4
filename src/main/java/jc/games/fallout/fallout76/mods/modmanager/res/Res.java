/*
 * Declares an empty public class with no fields or methods.
 */
package jc.games.fallout.fallout76.mods.modmanager.res;

public class Res {
}
