package jc.games.warframe.scanner.res;

/**
 * ConfigWindow loads warframe.png and the .wav sounds through this class.
 */
public class Res {
	
	// Anchor class used to locate the resource files of this package.

}
