/*
 * Chambered rifle named G36 that accepts both G36Polymer and STANAG magazines and adds no
 * behaviour of its own.
 */
package jc.games.weapons.simulation.guns.guns.impl.assault_rifles;

import jc.games.weapons.simulation.guns.guns.ModernGun_Chambered;
import jc.games.weapons.simulation.guns.magazines.MagazineFeedType;

public class G36 extends ModernGun_Chambered {

	public G36() {
		super( "G36", MagazineFeedType.G36Polymer, MagazineFeedType.STANAG );
	}

}
