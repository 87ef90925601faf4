package jc.games.elderscrolls.eso.ability.reminder;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jc.games.elderscrolls.eso.gui.icons.abilities.Ability;
import jc.games.elderscrolls.eso.gui.icons.abilities.AbilityIcon;
import jc.games.elderscrolls.eso.gui.icons.abilities.AbilityLocationsManager;
import jc.games.elderscrolls.eso.gui.icons.abilities.EsoTestImages;
import jc.lib.collection.iterable.JcListDelta;

/** needs a display (Robot): run under Xvfb */
class AbilityScannerTest {
	@BeforeEach void install() throws ReflectiveOperationException { EsoTestImages.install(); }
	@AfterEach void restore() throws ReflectiveOperationException { EsoTestImages.restore(); }

	/**
	 * Volatile because the scanner thread reads it in createScreenCapture.
	 */
	private volatile boolean mWithOrb = true;

	@Test void scansScreen_andReportsAddedMissingAndEqualAbilities() throws Exception {
		final CountDownLatch listening = new CountDownLatch(1);
		final Robot screen = new Robot() {
			@Override public synchronized BufferedImage createScreenCapture(final Rectangle pRect) {
				// Holds every capture until the listener is registered, so the first update is not
				// missed.
				try { listening.await(); } catch (final InterruptedException e) { throw new IllegalStateException(e); }
				return EsoTestImages.scene(pRect, AbilityScannerTest.this.mWithOrb);
			}
		};
		final BlockingQueue<String> events = new LinkedBlockingQueue<>();
		final AbilityScanner scanner = new AbilityScanner(screen, new AbilityLocationsManager(AbilityIcon.FRAME_SLOTTED, true, false), new JCheckBox(), null, 20);
		scanner.EVENT_UPDATE.addListener(deltas -> {
			final ArrayList<String> s = new ArrayList<>();
			// Missing entries carry only the old value.
			for (final JcListDelta<Ability> d : deltas) s.add(d.mType + ":" + (d.mNewValue != null ? d.mNewValue : d.mOldValue));
			// Sorted so the expected strings do not depend on the delta order.
			Collections.sort(s);
			events.add(String.join(" ", s));
		});
		listening.countDown();
		try {
			assertEquals("NEW_ADDED:NecorticOrb_EnergyOrb NEW_ADDED:ShadowCloak_ShadowyDisguise", events.poll(10, TimeUnit.SECONDS));
			assertEquals("17", Ability.ShadowCloak_ShadowyDisguise.getLocation().getString());
			Thread.sleep(300); // unchanged frames: no event
			assertTrue(events.isEmpty());
			this.mWithOrb = false;
			// Removing the orb leaves the cloak unchanged and reports the orb as missing.
			assertEquals("EQUAL:ShadowCloak_ShadowyDisguise OLD_MISSING:NecorticOrb_EnergyOrb", events.poll(10, TimeUnit.SECONDS));
			assertEquals("17", Ability.ShadowCloak_ShadowyDisguise.getLocation().getString()); // read in the narrow capture too
		} finally {
			scanner.stopImageTracking();
			// Gives the scanner thread time to stop before @AfterEach restores the templates.
			Thread.sleep(200);
		}
	}
}
