package jc.games.weapons.simulation.guns.logic;

public enum GunLoadState {
	EMPTY, // - not chambered, not loaded, no magazine
	PARTIALLY_LOADED, // - e.g. chambered, magazine loaded but limited ammunition
	FULLY_LOADED; // - chambered, magazine, complete ammunition
}
