package jc.lib.gui.windows;

import java.awt.Color;

import javax.swing.SwingUtilities;

import jc.lib.thread.JcThreads;

/** Example: a ball circles in a JcGRenderWindow until the window is closed. Argument: optional Mode name. */
public class JcGRenderWindowExample {

	public static void main(final String[] args) throws Exception {
		// valueOf throws for an unknown name; null selects the default mode.
		final JcGRenderWindow.Mode mode = args.length > 0 ? JcGRenderWindow.Mode.valueOf(args[0]) : null;
		final JcGRenderWindow window = new JcGRenderWindow();
		// Setup runs on the EDT, and main waits until it is done.
		SwingUtilities.invokeAndWait(() -> {
			window.setTitle("JcGRenderWindow example (" + (mode == null ? "default mode" : mode) + ")");
			window.setSize(480, 360);
			window.setVisible(true);
			window.setMouseCursorVisible(false);
		});
		final long start = System.currentTimeMillis();
		// Ends once the window is closed and disposed.
		while (window.isDisplayable()) {
			final double t = (System.currentTimeMillis() - start) / 1000.0;
			SwingUtilities.invokeAndWait(() -> {
				// The window may close between the loop check and this task.
				if (!window.isDisplayable()) return;
				window.renderNextFrame(mode, g -> {
					g.setColor(Color.DARK_GRAY);
					g.fillRect(0, 0, window.getWidth(), window.getHeight());
					g.setColor(Color.ORANGE);
					// The 40 px ball circles the window centre on a 120 x 100 ellipse, one turn
					// about every 6.3 s (2π).
					g.fillOval((int) (window.getWidth() / 2 - 20 + 120 * Math.cos(t)), (int) (window.getHeight() / 2 - 20 + 100 * Math.sin(t)), 40, 40);
				});
			});
			// About 60 frames per second.
			JcThreads.sleep(16);
		}
	}
}
