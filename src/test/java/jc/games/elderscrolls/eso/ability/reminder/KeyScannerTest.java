package jc.games.elderscrolls.eso.ability.reminder;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Map;

import org.jnativehook.GlobalScreen;
import org.jnativehook.keyboard.NativeKeyEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

import jc.games.elderscrolls.eso.gui.icons.abilities.Ability;
import jc.lib.io.hardware.periphery.keymousehooks.JcKeyMouseHooksMap;
import jc.lib.io.hardware.periphery.keymousehooks.JcXKeyMouseHookException;

class KeyScannerTest {

	@AfterEach void reset() {
		// Ability state is static, so each test leaves the orb deactivated.
		Ability.NecorticOrb_EnergyOrb.handleDeactivation();
	}

	@Test void keyPress_startsReminderThreadOfActiveAbility() throws Exception {
		final KeyScanner ks;
		try {
			ks = new KeyScanner();
		} catch (final JcXKeyMouseHookException e) {
			// Skips instead of failing where the native hook cannot be loaded.
			Assumptions.abort("native key hook not available here (" + System.getProperty("os.arch") + "): " + e.getMessage());
			return;
		}
		try {
			pressKey1(ks);
			// key tracking unticked and ticked again: the new scanner reacts
			ks.stop();
			Ability.NecorticOrb_EnergyOrb.handleDeactivation();
			pressKey1(new KeyScanner());
		} finally {
			// Releases the global hook even when an assertion fails.
			GlobalScreen.unregisterNativeHook();
		}
	}

	private static void pressKey1(final KeyScanner ks) throws Exception {
		// Private fields read by reflection: the hook map that gets fed keys, and the map of
		// started reminder threads.
		final Field hook = KeyScanner.class.getDeclaredField("mKeyMouseHook"), threads = KeyScanner.class.getDeclaredField("mAbility2Thread");
		hook.setAccessible(true);
		threads.setAccessible(true);
		final JcKeyMouseHooksMap map = (JcKeyMouseHooksMap) hook.get(ks);
		final Map<?, ?> started = (Map<?, ?>) threads.get(ks);
		// key '1' as the hook reports it (key code, X11 keysym, standard location)
		final NativeKeyEvent key1 = new NativeKeyEvent(NativeKeyEvent.NATIVE_KEY_PRESSED, 0, 49, NativeKeyEvent.VC_1, NativeKeyEvent.CHAR_UNDEFINED, NativeKeyEvent.KEY_LOCATION_STANDARD);

		map.nativeKeyPressed(key1); // ability not slotted: no reminder
		assertTrue(started.isEmpty());

		Ability.NecorticOrb_EnergyOrb.handleActivation();
		map.nativeKeyPressed(key1);
		final Thread t = (Thread) started.get(Ability.NecorticOrb_EnergyOrb);
		assertEquals("NecorticOrb_EnergyOrb Reminder Thread", t.getName());
		assertTrue(t.isAlive()); // waits 20 s between its pings
		// Interrupting must end the thread within the 5 s join.
		t.interrupt();
		t.join(5000);
		assertFalse(t.isAlive());
	}
}
