/*
 * Loads each icon's active and slotted images from resources beside this class and links the icons
 * to their Ability. The constructor writes the link into both constants, so the link holds
 * whichever enum the JVM initializes first. The two frame entries have no ability and are flagged
 * to be left out of ability scans. The static size helpers give the largest image of one mode,
 * which is used to size screen captures.
 */
package jc.games.elderscrolls.eso.gui.icons.abilities;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public enum AbilityIcon {
	// Static Icons
	FRAME_ACTIVE(				"res/frame.png",									null,																	true,		null),
	FRAME_SLOTTED(				null,												"res/frame_slotted.png",												true,		null),
	NecorticOrb_EnergyOrb(		null,												"res/NecorticOrb_EnergyOrb_slotted.png",								false,		Ability.NecorticOrb_EnergyOrb),
	ShadowCloak_ShadowyDisguise("res/ShadowCloak_ShadowyDisguise.png", 				"res/ShadowCloak_ShadowyDisguise_slotted.png",							false,		Ability.ShadowCloak_ShadowyDisguise),
	;

	public final BufferedImage	ActiveImage;
	public final BufferedImage	SlottedImage;
	public final boolean		IgnoreOnAbilityScan;
	/** Set here or by the Ability constructor, whichever runs later (see Ability.Icon). */
	public Ability				ParentAbility;

	/**
	 * A null file name leaves that image null, so FRAME_ACTIVE has no slotted image and
	 * FRAME_SLOTTED has no active one.
	 */
	AbilityIcon(final String pInternalFilename, final String pInternalFilenameSlotted, final boolean pIgnoreOnAbilityScan, final Ability pParentAbility) {
		this.IgnoreOnAbilityScan = pIgnoreOnAbilityScan;
		this.ParentAbility = pParentAbility;
		if (pParentAbility != null) pParentAbility.Icon = this;
		this.ActiveImage = readImage(pInternalFilename);
		this.SlottedImage = readImage(pInternalFilenameSlotted);
	}
	public		BufferedImage				getImage(final boolean pSlottedMode) {return pSlottedMode ? SlottedImage : this.ActiveImage;}
	/**
	 * Null images are skipped, and the result is 0 when no icon has an image in that mode.
	 */
	public static int						getMaxHeight(final boolean pSlottedMode) { int ret = 0; for (final AbilityIcon ai : AbilityIcon.values()) { final BufferedImage img = ai.getImage(pSlottedMode); if (img != null && ret < img.getHeight()) ret = img.getHeight(); } return ret; }
	public static int						getMaxWidth(final boolean pSlottedMode) { int ret = 0; for (final AbilityIcon ai : AbilityIcon.values()) { final BufferedImage img = ai.getImage(pSlottedMode); if (img != null && ret < img.getWidth() ) ret = img.getWidth();  } return ret; }
	             private BufferedImage		readImage(final String pInternalFilename) {
		try {
			if (pInternalFilename == null) return null;
			try (final InputStream res = getClass().getResourceAsStream(pInternalFilename)) {
				return ImageIO.read(res);
			}
		} catch (final IOException ex) {
			throw new RuntimeException(ex);
		}
	}
}
