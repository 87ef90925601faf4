/*
 * Chambered pistol with the display name "Desert Eagle .357 AE" that accepts only DOT357AE
 * magazines and adds nothing else.
 */
package jc.games.weapons.simulation.guns.guns.impl.pistols;

import jc.games.weapons.simulation.guns.guns.ModernGun_Chambered;
import jc.games.weapons.simulation.guns.magazines.MagazineFeedType;

public class Desert_Eagle_357 extends ModernGun_Chambered {
	
	public Desert_Eagle_357() {
		super( "Desert Eagle .357 AE", MagazineFeedType.DOT357AE );
	}

}
