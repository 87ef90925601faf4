package jc.games.weapons.simulation.guns.magazines;

public enum MagazineFeedState {

	EMPTY, // No rounds available from feed
	FULL; // At least one round available from feed
	
}
