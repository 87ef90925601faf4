package jc.lib.gui.layout;

import java.awt.Dimension;

/** Short layout helpers. */
public abstract class GL {
	private GL() {}

	/**
	 * Returns a new Dimension on every call.
	 */
	public static Dimension dim(final int pWidth, final int pHeight) {
		return new Dimension(pWidth, pHeight);
	}
}
