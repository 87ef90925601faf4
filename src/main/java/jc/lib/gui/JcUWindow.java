package jc.lib.gui;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;

public final class JcUWindow {
	private JcUWindow() {}

	/**
	 * ESC closes the window like its close button does, so its default close operation applies.
	 */
	public static <T extends Window & RootPaneContainer> void activate_CloseOnEscape(final T pWindow) {
		// Sends WINDOW_CLOSING so windowClosing listeners run as on a close-button click. The key
		// works whichever child has focus.
		pWindow.getRootPane().registerKeyboardAction(e -> pWindow.dispatchEvent(new WindowEvent(pWindow, WindowEvent.WINDOW_CLOSING)), //
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}
}
