package jc.lib.io.resources;

import java.awt.Image;

import javax.imageio.ImageIO;

public final class JcUResourceManager {
	private JcUResourceManager() {}

	/** Image resource pName next to pAnchor's class; null (failure printed) if it can't be read. */
	public static Image getImage_noEx(final Class<?> pAnchor, final String pName) {
		try {
			return ImageIO.read(pAnchor.getResource(pName));
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
