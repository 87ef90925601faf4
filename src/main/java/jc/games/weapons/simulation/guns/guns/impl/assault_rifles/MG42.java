/*
 * Gun named MG42 that uses the unchambered release-and-fire cycle and is fed only from Belt
 * magazines.
 */
package jc.games.weapons.simulation.guns.guns.impl.assault_rifles;

import jc.games.weapons.simulation.guns.guns.ModernGun_UnChambered;
import jc.games.weapons.simulation.guns.magazines.MagazineFeedType;

public class MG42 extends ModernGun_UnChambered {
	
	public MG42() {
		super( "MG42", MagazineFeedType.Belt );
	}

	
}
