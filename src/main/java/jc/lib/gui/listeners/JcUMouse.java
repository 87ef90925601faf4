package jc.lib.gui.listeners;

import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

public final class JcUMouse {
	private JcUMouse() {}

	/** Gives pComponent a fully transparent cursor. */
	public static void setInvisibleCursor(final Component pComponent) {
		// A new ARGB image has all-transparent pixels. The hotspot is at (0, 0).
		final BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		pComponent.setCursor(Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(0, 0), "invisible"));
	}
}
