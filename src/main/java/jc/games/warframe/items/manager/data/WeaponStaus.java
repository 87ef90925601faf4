package jc.games.warframe.items.manager.data;

/**
 * Acquisition state of an item. Constant order fixes each ordinal.
 */
public enum WeaponStaus {
	NEW,															// status not yet updated
	DONT_HAVE,														// hasnt acquired it yet
	NOT_AVAILABLE_YET,												// has not yet been released from prime access
	NEVER_AVAILABLE_ON_PC,											// item is ps,xbox only
	HAVE,															// has the item
}
