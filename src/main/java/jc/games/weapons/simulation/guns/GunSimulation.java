/*
 * Runs console scenarios against three gun models, printing each step and every message a gun
 * sends through EVENT_MESSAGE. Each scenario loads a Magazine, sets the trigger mode and bolt
 * state, then calls fire. The G36 run walks through safety on, bolt not drawn back, empty and full
 * magazines and a chambered round. Order matters, because each step inherits the gun state the
 * previous one left. What a trigger pull does is decided by the gun classes.
 */
package jc.games.weapons.simulation.guns;

import jc.games.weapons.simulation.guns.ammunition.RoundPrototype;
import jc.games.weapons.simulation.guns.bolts.BoltState;
import jc.games.weapons.simulation.guns.guns.Gun;
import jc.games.weapons.simulation.guns.guns.impl.assault_rifles.G36;
import jc.games.weapons.simulation.guns.guns.impl.assault_rifles.MG42;
import jc.games.weapons.simulation.guns.guns.impl.smgs.Uzi;
import jc.games.weapons.simulation.guns.magazines.Magazine;
import jc.games.weapons.simulation.guns.magazines.MagazineFeedType;
import jc.games.weapons.simulation.guns.trigger.TriggerMode;

public class GunSimulation {

	public static void main(String[] args) {
		testG36();
		testMG42();
		testUzi();
	}

	/**
	 * One pull followed by one release; what fires in between depends on the trigger mode, bolt
	 * state and magazine.
	 */
	private static void fire(Gun pGun) {
		System.out.println("\tPulling trigger");
		pGun.getTriggerAssembly().pullTrigger();
		System.out.println("\tReleasing trigger");
		pGun.getTriggerAssembly().releaseTrigger();
		System.out.println();
	}

	public static void testG36() {
		final G36 gun = new G36();
		gun.EVENT_MESSAGE.addListener(m -> System.out.println("\t\t=> " + m));
		System.out.println("Created " + gun);

		Magazine mag = new Magazine(MagazineFeedType.G36Polymer, 30, 5, RoundPrototype.NATO_5_56x45mm_Steel);
		System.out.println("Created " + mag);

		gun.getMagazineAssembly().loadMagazine(mag);
		System.out.println("Loaded: " + gun);
		System.out.println();

		System.out.println("Firing with safety on");
		// No mode has been set yet, so this pull uses the trigger assembly's starting mode, which
		// the printed text calls safety.
		fire(gun);

		// Only a heading; the semi-auto step below fires before any bolt state is set, so it
		// covers this case.
		System.out.println("Firing without bolt");

		System.out.println("Setting semi-auto fire mode");
		gun.getTriggerAssembly().setMode(TriggerMode.SEMI_AUTOMATIC);
		fire(gun);

		System.out.println("Setting bolt to Locked");
		// BACK_SUSPENDED is the state the printed text calls locked, and every scenario that
		// expects shots sets it before firing.
		gun.getBolt().setBoltState(BoltState.BACK_SUSPENDED);
		fire(gun);

		System.out.println("Setting full-auto fire mode");
		gun.getTriggerAssembly().setMode(TriggerMode.FULL_AUTO);
		fire(gun);

		System.out.println("Reloading empty but not unlocking");
		Magazine mag2 = new Magazine(MagazineFeedType.G36Polymer, 30, 5, RoundPrototype.NATO_5_56x45mm_Steel);
		// Reloads mag, which was already fired from above, so only its remaining rounds are used;
		// mag2 waits for a later step.
		gun.getMagazineAssembly().reloadMagazine(mag);
		fire(gun);

		System.out.println("unlocking on empty mag");
		// Fires again with no change in between, so any different output comes from state the
		// previous fire left behind.
		fire(gun);

		System.out.println("Reloading full mag, firing on not locked");
		gun.getMagazineAssembly().reloadMagazine(mag2);
		fire(gun);

		System.out.println("Full mag, lock, fire");
		gun.getBolt().setBoltState(BoltState.BACK_SUSPENDED);
		fire(gun);

		System.out.println("Proper reload, semi auto ");
		Magazine mag3 = new Magazine(MagazineFeedType.G36Polymer, 30, 5, RoundPrototype.NATO_5_56x45mm_Steel);
		gun.getMagazineAssembly().reloadMagazine(mag3);
		gun.getTriggerAssembly().setMode(TriggerMode.SEMI_AUTOMATIC);
		gun.getBolt().setBoltState(BoltState.BACK_SUSPENDED);
		// The bolt must be set back first, so this forward move starts from the suspended state.
		gun.getBolt().setBoltState(BoltState.FRONT_TENSE); // put round in chamber
		fire(gun);

		System.out.println("Now, reload mag, empty, with 1 round in chamber");
		Magazine mag4 = new Magazine(MagazineFeedType.G36Polymer, 30, 5, RoundPrototype.NATO_5_56x45mm_Steel);
		gun.getMagazineAssembly().reloadMagazine(mag4);
		gun.getTriggerAssembly().setMode(TriggerMode.FULL_AUTO);
		fire(gun);
	}

	public static void testMG42() {
		System.out.println("\n\n\n - - - MG 42 Test - - -");
		final MG42 gun = new MG42();
		gun.EVENT_MESSAGE.addListener(m -> System.out.println("\t\t=> " + m));

		final Magazine mag = new Magazine(MagazineFeedType.Belt, 100, 3, RoundPrototype.NATO_7_62x51mm_Steel);
		gun.getMagazineAssembly().reloadMagazine(mag);
		gun.getTriggerAssembly().setMode(TriggerMode.FULL_AUTO);
		// As with the G36, the bolt is set back before the first fire.
		gun.getBolt().setBoltState(BoltState.BACK_SUSPENDED);

		fire(gun);

	}

	public static void testUzi() {
		System.out.println("\n\n\n - - - Uzi Test - - -");
		final Uzi gun = new Uzi();
		gun.EVENT_MESSAGE.addListener(m -> System.out.println("\t\t=> " + m));

		final Magazine mag = new Magazine(MagazineFeedType._9mmStack, 30, 1, RoundPrototype._9mmParabellum_Steel);
		gun.getMagazineAssembly().reloadMagazine(mag);
		gun.getTriggerAssembly().setMode(TriggerMode.FULL_AUTO);
		gun.getBolt().setBoltState(BoltState.BACK_SUSPENDED);
		fire(gun);

		System.out.println("Fire on full mag but false bolt");
		Magazine mag2 = new Magazine(MagazineFeedType._9mmStack, 30, 1, RoundPrototype._9mmParabellum_Steel);
		gun.getMagazineAssembly().reloadMagazine(mag2);
		// The bolt is left as the previous fire left it, which the heading calls false.
		fire(gun);

		System.out.println("Lock Bolt and fire");
		gun.getBolt().setBoltState(BoltState.BACK_SUSPENDED);
		fire(gun);

	}

}
