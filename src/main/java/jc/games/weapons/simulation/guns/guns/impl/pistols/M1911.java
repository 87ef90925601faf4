/*
 * Chambered pistol named M1911 that accepts only DOT45ACP magazines and adds no behaviour of its
 * own.
 */
package jc.games.weapons.simulation.guns.guns.impl.pistols;

import jc.games.weapons.simulation.guns.guns.ModernGun_Chambered;
import jc.games.weapons.simulation.guns.magazines.MagazineFeedType;

public class M1911 extends ModernGun_Chambered {

	public M1911() {
		super( 
			"M1911", 
			MagazineFeedType.DOT45ACP
		);
	}
	

}
