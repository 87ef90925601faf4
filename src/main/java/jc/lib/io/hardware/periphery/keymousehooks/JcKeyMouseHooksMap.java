package jc.lib.io.hardware.periphery.keymousehooks;

import java.util.logging.Level;
import java.util.logging.Logger;

import jc.lib.lang.thread.event.JcEvent;

import org.jnativehook.GlobalScreen;
import org.jnativehook.NativeHookException;
import org.jnativehook.keyboard.NativeKeyEvent;
import org.jnativehook.keyboard.NativeKeyListener;

/**
 * Registers JNativeHook's global hook and republishes native key presses as JcKeyMapEvents.
 */
public class JcKeyMouseHooksMap implements NativeKeyListener {

	public final JcEvent<JcKeyMapEvent> EVENT_KEY_PRESS = new JcEvent<>();

	public JcKeyMouseHooksMap() throws JcXKeyMouseHookException {
		// JNativeHook logs every single event otherwise
		Logger.getLogger(GlobalScreen.class.getPackage().getName()).setLevel(Level.WARNING);
		try {
			GlobalScreen.registerNativeHook();
		} catch (final NativeHookException | LinkageError e) { // LinkageError: no native library for this platform
			throw new JcXKeyMouseHookException(e);
		}
		GlobalScreen.addNativeKeyListener(this);
	}

	@Override public void nativeKeyPressed(final NativeKeyEvent pEvent) {
		final JcKeyMapEvent event;
		try {
			event = new JcKeyMapEvent(pEvent, JcEInputEventType.PRESSED);
		} catch (final IllegalStateException e) { // key not in JcEKey
			System.err.println(e.getMessage());
			return;
		}
		this.EVENT_KEY_PRESS.trigger(event);
	}
	@Override public void nativeKeyReleased(final NativeKeyEvent pEvent) {/* */}
	@Override public void nativeKeyTyped(final NativeKeyEvent pEvent) {/* */}
}
