/*
 * Finds the on-screen frames that hold ability icons and tells which ability icon sits in each
 * one. Callers first ask getNeededScreenshotRectangle for the area to capture, then pass that
 * capture and the same rectangle to getActiveAbilitiyLocations. Frame positions are cached in
 * screen coordinates, and mScreenRect, set on each call, converts them into positions in the
 * captured image. While at least one cached frame still matches, only a tight area around the
 * frames is captured; once none match, the search falls back to the full screen.
 */
package jc.games.elderscrolls.eso.gui.icons.abilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;

import jc.lib.io.images.JcUImage;
import jc.lib.math.coordinates.JcUPoint;

public class AbilityLocationsManager {

	/**
	 * The candidates matched inside frames are the icons not flagged IgnoreOnAbilityScan, that is,
	 * every icon except the two frames.
	 */
	private final ArrayList<AbilityIcon>	mBaseAvailableAbilities;
	private final ArrayList<Point> 			mFrameLocations 	= new ArrayList<>();
	private final AbilityIcon 				mFrame;
	private final boolean					mSlottedMode;
	private final boolean					mDynamicLocations;
	private boolean							mRunFullDetectionCycle = true;
	private Rectangle						mScreenRect;

	public AbilityLocationsManager(final AbilityIcon pFrameIcon, final boolean pSlottedMode, final boolean pDynamicLocations) {
		this.mBaseAvailableAbilities = new ArrayList<>();
		this.mFrame = pFrameIcon;
		this.mSlottedMode = pSlottedMode;
		this.mDynamicLocations = pDynamicLocations;

		for (final AbilityIcon abilityIcon : AbilityIcon.values()) {
			if (!abilityIcon.IgnoreOnAbilityScan) {
				this.mBaseAvailableAbilities.add(abilityIcon);
			}
		}
	}

	public boolean isSlottedMode() {return this.mSlottedMode;}
	private BufferedImage getImage() {return this.mSlottedMode ? this.mFrame.SlottedImage : this.mFrame.ActiveImage;}
	public int getVirtualSlotCount() {return this.mFrameLocations.size();}
	public boolean isRunFullDetectionCycle() {return this.mRunFullDetectionCycle;}

	private void ensureExist(final BufferedImage pImage, final BufferedImage pErrorImage) {

		// as long as one cached frame location is still found, the cache is kept
		for (final Point l : this.mFrameLocations) {
			final boolean exists = JcUImage.isPatternOnLocation(getImage(), pImage, l.x - this.mScreenRect.x, l.y - this.mScreenRect.y, pErrorImage, UImage.IGNORE_COLORS_LAMBDA);
			if (exists) return;
		}

		// reload slot locations
		this.mFrameLocations.clear();
		// After a narrow capture, this call only sets the full-search flag. The next
		// getNeededScreenshotRectangle then asks for the whole screen, and the call after that
		// searches it.
		if (!this.mRunFullDetectionCycle) { // if was single run cycle beforehand, the full detection will do
			this.mRunFullDetectionCycle = true;
			return;
		}
		// A full cycle captures the screen from 0,0, so positions found in the image are also
		// screen positions and can be cached unchanged.
		final ArrayList<Point> locs = JcUImage.findPatternLocations(getImage(), pImage, UImage.IGNORE_COLORS_LAMBDA);
		if (pErrorImage != null) {
			final Graphics g = pErrorImage.getGraphics();
			g.setColor(new Color(0, 255, 0, 255));
			g.setColor(Color.MAGENTA);
			for (final Point p : locs) {
				g.fillRect(p.x-1, p.y-1, this.getImage().getWidth() +1, this.getImage().getHeight() +1);
			}
		}
		// With no frames found the flag stays true, so the next capture again covers the full
		// screen.
		if (locs.size() < 1) return;
		this.mFrameLocations.addAll(locs);
		this.mRunFullDetectionCycle = false;
	}

	public ArrayList<AbilityLocation> getActiveAbilitiyLocations(final BufferedImage pImage, final BufferedImage pErrorImage, final Rectangle pScreenRect) {
		final ArrayList<AbilityLocation> ret = new ArrayList<>();
		this.mScreenRect = pScreenRect;
		ensureExist(pImage, pErrorImage);
		if (this.mFrameLocations == null) return ret;

		// check what ability are active:
		final HashSet<AbilityIcon> available = new HashSet<>(this.mBaseAvailableAbilities);
		for (final Point l : this.mFrameLocations) {
			if (pErrorImage != null) {
				final int RAD = 2;
				final Graphics g = pErrorImage.getGraphics();
				g.setColor(new Color(255, 255, 0, 200));
				g.fillOval(l.x - this.mScreenRect.x - RAD, l.y - this.mScreenRect.y - RAD, RAD * 2, RAD * 2);
			}

			final AbilityIcon ability = getAbilityIconAtLocation(l.x, l.y, pImage, available, pErrorImage);
			if (ability == null) continue;
			ret.add(new AbilityLocation(ability, l.x - this.mScreenRect.x, l.y - this.mScreenRect.y, this.mSlottedMode)); // image coordinates, as readValue reads pImage there
			// Each icon is matched at most once per call, so two frames never report the same
			// ability.
			available.remove(ability);
		}
		return ret;
	}

	private AbilityIcon getAbilityIconAtLocation(final int pX, final int pY, final BufferedImage pImage, final HashSet<AbilityIcon> pAvailable, final BufferedImage pErrorImage) {
		// HashSet order is unspecified, so if several icons match at one spot, which one is
		// returned is not fixed.
		for (final AbilityIcon abilityIcon : pAvailable) {
			final BufferedImage image = abilityIcon.getImage(this.mSlottedMode);
			if (image == null) continue;
			if (JcUImage.isPatternOnLocation(image, pImage, pX - this.mScreenRect.x, pY - this.mScreenRect.y, pErrorImage, UImage.IGNORE_COLORS_LAMBDA)) {
				return abilityIcon;
			}
		}
		return null;
	}

	public Rectangle getNeededScreenshotRectangle() {
		if (this.mRunFullDetectionCycle) return new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
		final Rectangle spaceNeeded = JcUPoint.getSpaceNeeded(this.mFrameLocations);
		if (this.mDynamicLocations) {
			// In dynamic mode the area grows on both sides by the x spacing of the first two
			// frames; for example, a spacing of 50 widens it by 100. With fewer than two frames it
			// does not grow.
			final int distX = this.mFrameLocations.size() < 2 ? 0 : JcUPoint.getDistance(this.mFrameLocations.get(0), this.mFrameLocations.get(1), new Point(0, 0)).x;
			spaceNeeded.grow(distX, 0);
		}
		// The margins cover the largest icon plus the value strip read beneath it, which ends 7 +
		// 9 = 16 pixels below the icon, inside the 20 added.
		final Rectangle ret = new Rectangle(spaceNeeded.x, spaceNeeded.y, spaceNeeded.width + AbilityIcon.getMaxWidth(this.mSlottedMode) + 10, spaceNeeded.height + AbilityIcon.getMaxHeight(this.mSlottedMode) + 20);
		if (ret.x < 0 || ret.y < 0 || ret.width < 0 || ret.height < 0) {
			System.out.println("AbilityLocationsManager.getNeededScreenshotRectangle() slotted?" + this.mSlottedMode + " => " + ret);
		}
		return ret;
	}
}
