package jc.lib.gui.colors;

import java.awt.Color;
import java.util.concurrent.ThreadLocalRandom;

public final class JcUColor {
	private JcUColor() {}

	/** Opaque color with random red, green and blue. */
	public static Color getRandomColor() {
		// The bound is exclusive, giving 0..0xFFFFFF. Color(int) sets alpha to 255.
		return new Color(ThreadLocalRandom.current().nextInt(0x1000000));
	}
}
