package jc.games.elderscrolls.eso.ability.reminder;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JCheckBox;

import jc.games.elderscrolls.eso.gui.icons.abilities.Ability;
import jc.games.elderscrolls.eso.gui.icons.abilities.AbilityLocation;
import jc.games.elderscrolls.eso.gui.icons.abilities.AbilityLocationsManager;
import jc.lib.collection.iterable.JcListDelta;
import jc.lib.collection.iterable.JcListDeltaType;
import jc.lib.gui.panel.JcCImagePanel;
import jc.lib.io.images.JcUImage;
import jc.lib.lang.JcUIterable;
import jc.lib.lang.thread.JcFpsWaiter;
import jc.lib.lang.thread.JcUThread;
import jc.lib.lang.thread.event.JcEvent;

/**
 * Scanning runs on its own thread from construction until stopImageTracking() is called.
 */
public class AbilityScanner {
	public final JcEvent<ArrayList<JcListDelta<Ability>>>	EVENT_UPDATE		= new JcEvent<>();

	private final Robot										mRobot;
	private final AbilityLocationsManager					mAbilityLocationsManager;
	private final JCheckBox									mImageOutputControl;
	private final JcCImagePanel								mImageOutput;
	private final int										mMaxScanFPS;
	private HashSet<Ability>								mActiveAbilities	= new HashSet<>();
	private volatile boolean								mAbortRequested;

	public AbilityScanner(Robot aRobot, AbilityLocationsManager aAbilityLocationsManager, JCheckBox aImageOutputControl, JcCImagePanel aImageOutput, int aMaxScanFPS) {
		mRobot = aRobot;
		mAbilityLocationsManager = aAbilityLocationsManager;
		mImageOutputControl = aImageOutputControl;
		mImageOutput = aImageOutput;
		mMaxScanFPS = aMaxScanFPS;
		// Called last so that all fields are assigned before the scan thread reads them.
		startImageTracking();
	}

	private void startImageTracking() {
		mAbortRequested = false;
		JcUThread.start("Scanner", () -> runImageTracking());
	}

	public void stopImageTracking() {
		mAbortRequested = true;
	}


	private void runImageTracking() {
		JcFpsWaiter fps = new JcFpsWaiter(mMaxScanFPS);
		while (!mAbortRequested) {
			// Take a screenshot
			Rectangle rect = mAbilityLocationsManager.getNeededScreenshotRectangle();
			BufferedImage ss = mRobot.createScreenCapture(rect);
			// A separate copy is made only while the checkbox is selected; otherwise ssOut is
			// null.
			BufferedImage ssOut = mImageOutputControl.isSelected() ? JcUImage.deepCopy(ss) : null;
			// Find which abilities are active
			ArrayList<AbilityLocation> locations = mAbilityLocationsManager.getActiveAbilitiyLocations(ss, ssOut, rect);
			HashSet<Ability> nowActiveAbilities = new HashSet<>();

			for (AbilityLocation l : locations) {
				if (l.Icon.ParentAbility.ScanForValue) {// Only those who have a value
					l.readValue(ss, ssOut);
				}
				nowActiveAbilities.add(l.Icon.ParentAbility);
			}
			// Find the difference between active abilities
			ArrayList<JcListDelta<Ability>> deltas = JcUIterable.getDelta(mActiveAbilities, nowActiveAbilities);
			// The next frame's delta is computed against this frame's set.
			mActiveAbilities = nowActiveAbilities;
			// Event Trigger
			boolean changed = false;
			// The delta also holds EQUAL entries for unchanged abilities, so listeners are
			// notified only on a real add or remove.
			for (JcListDelta<Ability> delta : deltas) {
				if (delta.mType != JcListDeltaType.EQUAL) {
					changed = true;
					break;
				}
			}
			if (changed) // Delta has at least one non-equal element
			{
				// Listeners receive the whole delta list, EQUAL entries included.
				EVENT_UPDATE.trigger(deltas);
			}

			// Result Output Image
			if (mImageOutput != null) {
				if (ssOut != null) {
					mImageOutput.setImage(ssOut);
				}
			}

			if (mAbilityLocationsManager.isRunFullDetectionCycle()) {
				// During a full detection cycle, an extra second is added on top of the frame
				// limit.
				JcUThread.sleep(1000);
			}
			// Caps the loop at mMaxScanFPS iterations per second.
			fps.startAndWait();
		}
	}
}
