package jc.games.weapons.simulation.guns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import jc.games.weapons.simulation.guns.ammunition.RoundPrototype;
import jc.games.weapons.simulation.guns.bolts.BoltState;
import jc.games.weapons.simulation.guns.exceptions.magazines.GunCannotFitMagazineExeption;
import jc.games.weapons.simulation.guns.exceptions.trigger.TriggerModeNotSupportedExeption;
import jc.games.weapons.simulation.guns.guns.ModernGun_Chambered;
import jc.games.weapons.simulation.guns.guns.impl.assault_rifles.G36;
import jc.games.weapons.simulation.guns.guns.impl.smgs.Uzi;
import jc.games.weapons.simulation.guns.magazines.Magazine;
import jc.games.weapons.simulation.guns.magazines.MagazineFeedType;
import jc.games.weapons.simulation.guns.trigger.TriggerMode;

class GunSimulationTest {

	/**
	 * A shot needs a pull and a release; in semi-automatic one pull fires at most once.
	 */
	private static void fire(final G36 pGun) {
		pGun.getTriggerAssembly().pullTrigger();
		pGun.getTriggerAssembly().releaseTrigger();
	}

	@Test
	void semiAutoG36FiresOneRoundPerPullOnlyWhenChambered() {
		final G36 gun = new G36();
		final AtomicInteger fired = new AtomicInteger();
		gun.EVENT_ROUND_FIRED.addListener(r -> fired.incrementAndGet());
		// The magazine starts with 5 rounds, as the asserts below count.
		final Magazine mag = new Magazine(MagazineFeedType.G36Polymer, 30, 5, RoundPrototype.NATO_5_56x45mm_Steel);
		gun.getMagazineAssembly().loadMagazine(mag);
		gun.getTriggerAssembly().setMode(TriggerMode.SEMI_AUTOMATIC);

		// Loading a magazine does not chamber a round.
		fire(gun); // bolt never racked: no round in the chamber
		assertEquals(0, fired.get());
		assertEquals(5, mag.getBulletsCount());

		gun.getBolt().setBoltState(BoltState.BACK_SUSPENDED); // racks back, springs front and chambers a round
		// Racking takes one round from the magazine: 5 to 4.
		assertEquals(4, mag.getBulletsCount());
		fire(gun); // fires it and chambers the next
		assertEquals(1, fired.get());
		// Firing cycles the bolt, which takes the next round: 4 to 3.
		assertEquals(3, mag.getBulletsCount());
	}

	@Test
	void wrongMagazineAndUnsupportedModeAreRefused() {
		final G36 gun = new G36();
		assertThrows(GunCannotFitMagazineExeption.class, () -> gun.getMagazineAssembly()
				.loadMagazine(new Magazine(MagazineFeedType.DOT45ACP, 7, 7, RoundPrototype.NATO_5_56x45mm_Steel)));
		// A refused magazine leaves the gun without one.
		assertEquals(null, gun.getMagazineAssembly().getMagazine());
		assertThrows(TriggerModeNotSupportedExeption.class, () -> gun.getTriggerAssembly().setMode(TriggerMode.BURST));
		// Trigger modes are per gun: the G36 lacks BURST and the Uzi lacks SEMI_AUTOMATIC.
		assertThrows(TriggerModeNotSupportedExeption.class, () -> new Uzi().getTriggerAssembly().setMode(TriggerMode.SEMI_AUTOMATIC));
	}

	@Test
	void gunWithoutMagazineAssemblyRacksItsBolt() {
		// An anonymous subclass with only a name, so the gun has no magazine assembly.
		final ModernGun_Chambered gun = new ModernGun_Chambered("no magazine") {};
		gun.getBolt().setBoltState(BoltState.BACK_SUSPENDED); // no bolt catch, closes on an empty chamber
		assertEquals(BoltState.FRONT_TENSE, gun.getBolt().getBoltState());
	}
}
