/*
 * Gun named Uzi that uses the unchambered release-and-fire cycle and is fed from _9mmStack
 * magazines.
 */
package jc.games.weapons.simulation.guns.guns.impl.smgs;

import jc.games.weapons.simulation.guns.guns.ModernGun_UnChambered;
import jc.games.weapons.simulation.guns.magazines.MagazineFeedType;

public class Uzi extends ModernGun_UnChambered {
	
	public Uzi() {
		super( "Uzi", MagazineFeedType._9mmStack );
	}

	
}
