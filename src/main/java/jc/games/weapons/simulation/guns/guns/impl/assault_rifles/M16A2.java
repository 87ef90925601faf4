/*
 * Chambered rifle named M16A2 that accepts only STANAG magazines and adds no behaviour of its own.
 */
package jc.games.weapons.simulation.guns.guns.impl.assault_rifles;

import jc.games.weapons.simulation.guns.guns.ModernGun_Chambered;
import jc.games.weapons.simulation.guns.magazines.MagazineFeedType;

public class M16A2 extends ModernGun_Chambered {

	public M16A2() {
		super( "M16A2", MagazineFeedType.STANAG );
	}
	

}
