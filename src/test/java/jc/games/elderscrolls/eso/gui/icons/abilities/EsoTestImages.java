package jc.games.elderscrolls.eso.gui.icons.abilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import jc.games.elderscrolls.eso.gui.icons.abilities.digit.Digit;

/**
 * The shipped icons/digits are blank placeholders, so tests install drawn templates (cyan = ignored):
 * a 12x12 white frame, two icons (red / green inside a cyan border), digits '1' and '7'. The scene
 * holds frames at (60,30) and (100,30), Shadow Cloak in the first with "17" under it, the Orb in the
 * second unless pWithOrb is false.
 */
public class EsoTestImages {
	private static final int			CYAN	= UImage.IGNORE_COLOR.getRGB(), WHITE = Color.WHITE.getRGB();
	/**
	 * Keyed by constant; holds the image that was present before the first set since the last
	 * restore.
	 */
	private static final Map<Object, BufferedImage>	sOriginals	= new HashMap<>();

	public static void install() throws ReflectiveOperationException {
		set(AbilityIcon.FRAME_SLOTTED, img(12, 12, (x, y) -> x == 0 || y == 0 || x == 11 || y == 11 ? WHITE : CYAN));
		set(AbilityIcon.ShadowCloak_ShadowyDisguise, icon(Color.RED));
		set(AbilityIcon.NecorticOrb_EnergyOrb, icon(Color.GREEN));
		set(Digit.DIGIT_1, img(1, 9, (x, y) -> WHITE));
		set(Digit.DIGIT_7, img(4, 9, (x, y) -> y == 0 || x == 3 ? WHITE : CYAN));
	}

	public static void restore() throws ReflectiveOperationException {
		// Templates are static fields of enum constants, so they must be put back for other tests.
		for (final Map.Entry<Object, BufferedImage> e : sOriginals.entrySet()) field(e.getKey()).set(e.getKey(), e.getValue());
		sOriginals.clear();
		// Ability activation and location are static too, so they are reset here.
		for (final Ability a : Ability.values()) { a.handleDeactivation(); a.setLocation(null); }
	}

	/** the screen area pRect of the scene */
	public static BufferedImage scene(final Rectangle pRect, final boolean pWithOrb) {
		final BufferedImage ret = new BufferedImage(pRect.width, pRect.height, BufferedImage.TYPE_INT_RGB);
		final Graphics g = ret.getGraphics();
		// Translating lets drawing use screen coordinates, so any pRect cuts the same scene.
		g.translate(-pRect.x, -pRect.y);
		g.setColor(Color.DARK_GRAY);
		g.fillRect(pRect.x, pRect.y, pRect.width, pRect.height);
		g.setColor(Color.WHITE);
		// drawRect with 11 covers 12 pixels, matching the 12x12 frame template.
		g.drawRect(60, 30, 11, 11);
		g.drawRect(100, 30, 11, 11);
		g.fillRect(62, 49, 1, 9);	// '1'
		// The top bar and the right column at x 67 match the 4x9 '7' template.
		g.fillRect(64, 49, 4, 1);	// '7'
		g.fillRect(67, 49, 1, 9);
		g.setColor(Color.RED);
		// The 10x10 fill is the icon interior inside the frame border.
		g.fillRect(61, 31, 10, 10);
		g.setColor(Color.GREEN);
		if (pWithOrb) g.fillRect(101, 31, 10, 10);
		return ret;
	}

	private interface Pixel { int rgb(int x, int y); }
	private static BufferedImage img(final int pW, final int pH, final Pixel pPixel) {
		final BufferedImage ret = new BufferedImage(pW, pH, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < pH; y++) for (int x = 0; x < pW; x++) ret.setRGB(x, y, pPixel.rgb(x, y));
		return ret;
	}
	private static BufferedImage icon(final Color pColor) {
		return img(12, 12, (x, y) -> x == 0 || y == 0 || x == 11 || y == 11 ? CYAN : pColor.getRGB());
	}
	private static Field field(final Object pConst) throws ReflectiveOperationException {
		// Digit constants hold their template in Image, icons in SlottedImage.
		final Field f = pConst.getClass().getField(pConst instanceof Digit ? "Image" : "SlottedImage");
		f.setAccessible(true);
		return f;
	}
	private static void set(final Object pConst, final BufferedImage pImage) throws ReflectiveOperationException {
		final Field f = field(pConst);
		// putIfAbsent keeps the first original when install runs twice.
		sOriginals.putIfAbsent(pConst, (BufferedImage) f.get(pConst));
		f.set(pConst, pImage);
	}
}
