/*
 * Feed types a magazine can have, matched against each gun's accepted list.
 */
package jc.games.weapons.simulation.guns.magazines;

public enum MagazineFeedType {
	STANAG,
	G36Polymer,
	DOT45ACP,
	DOT50AE,
	DOT357AE,
	Belt,
	_9mmStack;
}
