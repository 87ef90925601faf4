/*
 * Turns key presses reported by the hook map into timed sound reminders for ability effects. Each
 * press goes through nativeKeyPressed, which picks an ability and a sound routine, then
 * checkThreadElement decides whether to start that routine on a new thread. The thread map is
 * shared state keyed by ability.
 */
package jc.games.elderscrolls.eso.ability.reminder;

import java.util.HashMap;

import jc.games.elderscrolls.eso.ability.reminder.sounds.Sound;
import jc.games.elderscrolls.eso.gui.icons.abilities.Ability;
import jc.lib.io.hardware.periphery.keymousehooks.JcEKey;
import jc.lib.io.hardware.periphery.keymousehooks.JcKeyMapEvent;
import jc.lib.io.hardware.periphery.keymousehooks.JcKeyMouseHooksMap;
import jc.lib.io.hardware.periphery.keymousehooks.JcXKeyMouseHookException;
import jc.lib.lang.exception.handling.JcEExceptionHandling;
import jc.lib.lang.exception.handling.JcUExceptionHandler;
import jc.lib.lang.thread.JcUThread;

public class KeyScanner {

	/**
	 * Holds the last thread started per ability; entries are overwritten but never removed, so
	 * isAlive tells a finished thread from a running one.
	 */
	private final HashMap<Ability, Thread>	mAbility2Thread	= new HashMap<>();
	private final JcKeyMouseHooksMap		mKeyMouseHook	= new JcKeyMouseHooksMap();
	
	/**
	 * Per instance, so stop() silences only this scanner, and a new one listens again.
	 */
	private boolean mIgnoreEvents = false;

	public KeyScanner() throws JcXKeyMouseHookException {
		this.mKeyMouseHook.EVENT_KEY_PRESS.addListener(__event -> nativeKeyPressed(__event));
	}

	public void stop() {
		// Only sets the flag; the listener stays registered and keeps receiving events.
		mIgnoreEvents = true;
	}
	
	private void nativeKeyPressed(final JcKeyMapEvent pEvent) {
		if (mIgnoreEvents) return; 
		final JcEKey code = pEvent.Key;

		switch (code) {
			// Restarting kind: a repeat press interrupts the running timer, and the five beeps
			// depend on what the 2600 ms sleep returns.
			case KEY_PRINT_SCREEN:         		this.checkThreadElement(Ability.ShadowCloak_ShadowyDisguise, true, () -> { Sound.BEEP.play(); if (!JcUThread.sleep(2600)) Sound.FIVE_BEEPS.play(); }); break;
			// Non-restarting kind: pings at the start and after 20000 ms, and a press during that
			// wait is rejected.
			case KEY_1:							this.checkThreadElement(Ability.NecorticOrb_EnergyOrb, false, () -> { Sound.SONAR_PING.play(); JcUThread.sleep(20000); Sound.SONAR_PING.play(); }); break;
		}
	}

	private void checkThreadElement(final Ability pAbility, final boolean pInterrupt, final JcUExceptionHandler.ErrorRunnable pLambda) {
		final String name = pAbility.name();
		if (!pAbility.isActive()) {
			System.out.println("Ability '" + name + "' not slotted or active!");
			return;
		}

		final Thread t = this.mAbility2Thread.get(pAbility);
		if (pInterrupt) {
			// The old thread is interrupted but not joined, so it may briefly overlap the new one.
			if (t != null && t.isAlive()) t.interrupt();
			this.startRegisterThread(pAbility, pLambda, name);
		} else if (t != null && t.isAlive()) System.out.println(name + " already running!");
		else this.startRegisterThread(pAbility, pLambda, name);
	}

	private void startRegisterThread(final Ability pAbility, final JcUExceptionHandler.ErrorRunnable pLambda, final String pName) {
		final Thread t = JcUThread.start_guiEx(pName + " Reminder Thread", pLambda, JcEExceptionHandling.LOG_UI_EXIT);
		this.mAbility2Thread.put(pAbility, t);
		System.out.println("Activated Warner: " + pName);
	}

	public static void main(final String[] args) throws JcXKeyMouseHookException {
		// Constructing the scanner registers the key listener.
		new KeyScanner();
	}
}
