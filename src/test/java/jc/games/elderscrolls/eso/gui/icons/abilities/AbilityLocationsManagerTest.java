package jc.games.elderscrolls.eso.gui.icons.abilities;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AbilityLocationsManagerTest {
	@BeforeEach void install() throws ReflectiveOperationException { EsoTestImages.install(); }
	@AfterEach void restore() throws ReflectiveOperationException { EsoTestImages.restore(); }

	/**
	 * Lists locations as Icon@X,Y in list order, so the assertions also fix the order.
	 */
	private static String str(final ArrayList<AbilityLocation> pLocations) {
		final StringBuilder sb = new StringBuilder();
		for (final AbilityLocation l : pLocations) sb.append(l.Icon + "@" + l.X + "," + l.Y + " ");
		return sb.toString().trim();
	}

	@Test void findsFramesIconsAndValues_fullThenNarrow() {
		final AbilityLocationsManager m = new AbilityLocationsManager(AbilityIcon.FRAME_SLOTTED, true, true);
		final Rectangle full = new Rectangle(0, 0, 200, 100);
		final BufferedImage img = EsoTestImages.scene(full, true);
		// frames are found by their border (interior ignored), the icons by their interior (border ignored)
		final ArrayList<AbilityLocation> locs = m.getActiveAbilitiyLocations(img, null, full);
		assertEquals("ShadowCloak_ShadowyDisguise@60,30 NecorticOrb_EnergyOrb@100,30", str(locs));
		assertEquals("17", locs.get(0).readValue(img, null));
		assertSame(locs.get(0), Ability.ShadowCloak_ShadowyDisguise.getLocation());

		// next cycles capture only the cached frames' area, widened by the frame gap (dynamic)
		assertFalse(m.isRunFullDetectionCycle());
		final Rectangle narrow = m.getNeededScreenshotRectangle();
		// x 20 = 60 - 40; width 142 = 40 + 2*40 + 12 + 10, reaching x 162; height 32 reaches y 62,
		// so the digits at y 49 to 57 are inside.
		assertEquals(new Rectangle(20, 30, 40 + 2 * 40 + 12 + 10, 12 + 20), narrow);
		final BufferedImage part = EsoTestImages.scene(narrow, false);
		final ArrayList<AbilityLocation> locs2 = m.getActiveAbilitiyLocations(part, null, narrow);
		// The cloak frame at screen (60,30) lies at (40,0) in a capture that starts at (20,30).
		assertEquals("ShadowCloak_ShadowyDisguise@40,0", str(locs2)); // image coordinates
		assertEquals("17", locs2.get(0).readValue(part, null));
	}

	@Test void lostFrames_dropCacheAndSearchFullScreenAgain() {
		final AbilityLocationsManager m = new AbilityLocationsManager(AbilityIcon.FRAME_SLOTTED, true, false);
		final Rectangle full = new Rectangle(0, 0, 200, 100);
		m.getActiveAbilitiyLocations(EsoTestImages.scene(full, true), null, full);
		final Rectangle narrow = m.getNeededScreenshotRectangle();
		// Width 62 = 40 + 12 + 10 spans x 60 to 122.
		assertEquals(new Rectangle(60, 30, 40 + 12 + 10, 12 + 20), narrow);
		final BufferedImage blank = new BufferedImage(narrow.width, narrow.height, BufferedImage.TYPE_INT_RGB);
		// A capture without frames must empty the result and switch back to full detection.
		assertTrue(m.getActiveAbilitiyLocations(blank, null, narrow).isEmpty());
		assertTrue(m.isRunFullDetectionCycle());
		assertEquals(2, m.getActiveAbilitiyLocations(EsoTestImages.scene(full, true), null, full).size());
	}

	/** each icon knows its ability and back, whichever of the two enums is loaded first */
	@Test void abilityAndIconLinkInEitherLoadOrder() throws Exception {
		for (final Class<?> first : new Class<?>[] { Ability.class, AbilityIcon.class }) {
			// A null parent gives each pass fresh, uninitialized copies of both enums, so the test
			// chooses which one initializes first.
			try (URLClassLoader l = new URLClassLoader(new URL[] { Ability.class.getProtectionDomain().getCodeSource().getLocation() }, null)) {
				Class.forName(first.getName(), true, l);
				// Uses reflection because classes from the new loader are not the test's Ability
				// and AbilityIcon types.
				final Object icon = Class.forName(AbilityIcon.class.getName(), true, l).getField("NecorticOrb_EnergyOrb").get(null);
				final Object ability = icon.getClass().getField("ParentAbility").get(icon);
				assertEquals("NecorticOrb_EnergyOrb", String.valueOf(ability), first.getSimpleName() + " first");
				assertSame(icon, ability.getClass().getField("Icon").get(ability), first.getSimpleName() + " first");
			}
		}
	}
}
