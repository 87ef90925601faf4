/*
 * Shows a Swing window whose checkboxes start and stop three scanners: an AbilityScanner for
 * active abilities drawn in the top image panel, another for slotted abilities drawn in the bottom
 * panel, and a KeyScanner. Both ability scanners share one Robot, and their update events pass
 * lists of ability deltas to handleAbilities, which calls the matching handler on each Ability.
 * Checkbox states come from the frame's settings at construction and are saved back in dispose,
 * which then ends the process.
 */
package jc.games.elderscrolls.eso.ability.reminder.gui;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Robot;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;

import jc.games.elderscrolls.eso.ability.reminder.AbilityScanner;
import jc.games.elderscrolls.eso.ability.reminder.KeyScanner;
import jc.games.elderscrolls.eso.gui.icons.abilities.Ability;
import jc.games.elderscrolls.eso.gui.icons.abilities.AbilityIcon;
import jc.games.elderscrolls.eso.gui.icons.abilities.AbilityLocationsManager;
import jc.lib.collection.iterable.JcListDelta;
import jc.lib.gui.panel.JcCImagePanel;
import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.gui.window.frame.JcSavingFrame;
import jc.lib.io.hardware.periphery.keymousehooks.JcXKeyMouseHookException;
import jc.lib.lang.exception.notimplemented.JcXNotImplementedCaseException;
import jc.lib.lang.thread.JcUThread;

public class AbilityReminderGui extends JcSavingFrame {
	private static final long serialVersionUID = 3292868685309670827L;

	private final JTextField                gTxt                        = new JTextField();
	private final JcCImagePanel             gPanImg1                    = new JcCImagePanel();
	private final JcCImagePanel             gPanImg2                    = new JcCImagePanel();
	private final JCheckBox                 gChkAlwaysOnTop             = new JCheckBox("Always on Top");
	private final JCheckBox                 gChkRunImageTrackingActive  = new JCheckBox("Image Tracking Actives");
	private final JCheckBox                 gChkRunImageTrackingSlotted = new JCheckBox("Image Tracking Slotted");
	private final JCheckBox                 gChkShowImage               = new JCheckBox("Display image");
	private final JCheckBox                 gChkRunKeyTracking          = new JCheckBox("Run Key Tracking");
	/**
	 * Created once in the constructor and handed to every AbilityScanner that is created, so both
	 * scanners use this one Robot.
	 */
	private final Robot                     mRobot;
	/**
	 * Set to a new scanner each time its checkbox becomes selected; stopImageTracking is called on
	 * it when the checkbox is cleared.
	 */
	private AbilityScanner mActiveAbilitiesScanner;
	private AbilityScanner mSlottedAbilitiesScanner;
	private KeyScanner        mKeyScanner;

	public AbilityReminderGui() throws AWTException {
		this.setTitle("JC's ESO Ability Reminder");
		this.setLayout(new BorderLayout());
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		final JPanel panTop = new JPanel(new FlowLayout());
		{
			this.gChkAlwaysOnTop.addItemListener(e -> this.setAlwaysOnTop(this.gChkAlwaysOnTop.isSelected()));
			this.gChkAlwaysOnTop.setName("gChkAlwaysOnTop");
			panTop.add(this.gChkAlwaysOnTop);

			this.gChkRunImageTrackingActive.addItemListener(e -> this.toggleImageTrackingActive());
			this.gChkRunImageTrackingActive.setName("gChkRunImageTrackingActive");
			panTop.add(this.gChkRunImageTrackingActive);

			this.gChkRunImageTrackingSlotted.addItemListener(e -> this.toggleImageTrackingSlotted());
			this.gChkRunImageTrackingSlotted.setName("gChkRunImageTrackingSlotted");
			panTop.add(this.gChkRunImageTrackingSlotted);

			// This checkbox has no listener of its own; it is passed to each AbilityScanner, which
			// receives the component itself rather than its current value.
			this.gChkShowImage.setName("gChkShowImage");
			panTop.add(this.gChkShowImage);

			this.gChkRunKeyTracking.addItemListener(e -> this.toggleKeyTracking());
			this.gChkRunKeyTracking.setName("gChkRunKeyTracking");
			panTop.add(this.gChkRunKeyTracking);

		}
		this.add(panTop, BorderLayout.NORTH);

		final JPanel panImages = new JPanel();
		panImages.setLayout(new BoxLayout(panImages, BoxLayout.Y_AXIS));

		this.gPanImg1.setFitImageMode(JcCImagePanel.FitImageMode.ZOOM);
		this.gPanImg1.setBorder(new LineBorder(Color.GRAY));
		panImages.add(this.gPanImg1);

		this.gPanImg2.setFitImageMode(JcCImagePanel.FitImageMode.ZOOM);
		this.gPanImg2.setBorder(new LineBorder(Color.GRAY));
		panImages.add(this.gPanImg2);

		this.add(panImages, BorderLayout.CENTER);

		this.add(this.gTxt, BorderLayout.SOUTH);

		// The Robot is the only source of the constructor's AWTException, and it must exist before
		// the settings load below, since loading can select a tracking box and its toggle method
		// passes mRobot to a new scanner.
		this.mRobot = new Robot();

		{
			// The item listeners are registered above, so any selection change made while loading
			// runs the toggle methods at once; the second argument is the default, for example
			// tracking boxes default to selected.
			this.mSettings.load(this.gChkAlwaysOnTop, false);
			this.mSettings.load(this.gChkRunImageTrackingActive, true);
			this.mSettings.load(this.gChkRunImageTrackingSlotted, true);
			this.mSettings.load(this.gChkShowImage, true);
			this.mSettings.load(this.gChkRunKeyTracking, true);
		}

		// Blocks the constructing thread for 500 ms before the constructor returns.
		JcUThread.sleep(500);
	}

	@Override
	public void dispose() {
		// Settings are saved before super.dispose() so the last checkbox states are stored;
		// System.exit then ends the JVM after a one-second pause, whatever other threads are still
		// running.
		this.mSettings.save(this.gChkAlwaysOnTop);
		this.mSettings.save(this.gChkRunImageTrackingActive);
		this.mSettings.save(this.gChkRunImageTrackingSlotted);
		this.mSettings.save(this.gChkShowImage);
		this.mSettings.save(this.gChkRunKeyTracking);
		super.dispose();

		JcUThread.sleep(1_000);
		System.exit(0);
	}

	private void toggleImageTrackingActive() {
		if (this.gChkRunImageTrackingActive.isSelected()) {
			// Scans FRAME_ACTIVE icons and draws into gPanImg1; every update is printed delta by
			// delta to standard output and then applied through handleAbilities.
			this.mActiveAbilitiesScanner = new AbilityScanner(this.mRobot, new AbilityLocationsManager(AbilityIcon.FRAME_ACTIVE, false, true), this.gChkShowImage, this.gPanImg1, 10);
			this.mActiveAbilitiesScanner.EVENT_UPDATE.addListener(changes -> {
				System.out.println("Change Active");
				for (final JcListDelta<Ability> delta : changes) {
					System.out.println("	" + delta);
				}
				handleAbilities(changes);
			});
		} else {
			if (this.mActiveAbilitiesScanner != null) {
				this.mActiveAbilitiesScanner.stopImageTracking();
			}
		}
	}

	private void toggleImageTrackingSlotted() {
		if (this.gChkRunImageTrackingSlotted.isSelected()) {
			// Key tracking is available only while slotted tracking runs: clearing this box
			// deselects gChkRunKeyTracking, and if it was selected its listener runs
			// toggleKeyTracking, which stops the key scanner before the box is disabled.
			this.gChkRunKeyTracking.setEnabled(true);
			this.mSlottedAbilitiesScanner = new AbilityScanner(this.mRobot, new AbilityLocationsManager(AbilityIcon.FRAME_SLOTTED, true, false), this.gChkShowImage, this.gPanImg2, 2);
			this.mSlottedAbilitiesScanner.EVENT_UPDATE.addListener(changes -> {
				System.out.println("Change Slotted");
				for (final JcListDelta<Ability> delta : changes) {
					System.out.println("	" + delta);
				}
				handleAbilities(changes);
			});
		} else {
			this.gChkRunKeyTracking.setSelected(false);
			this.gChkRunKeyTracking.setEnabled(false);
			if (this.mSlottedAbilitiesScanner != null) {
				this.mSlottedAbilitiesScanner.stopImageTracking();
			}
		}
	}

	/**
	 * Maps each delta type to an Ability call: OLD_MISSING deactivates the old value, NEW_ADDED
	 * activates the new one, EQUAL rechecks the old one. Any other type throws, which aborts
	 * handling of the remaining deltas in the list.
	 */
	private static void handleAbilities(final ArrayList<JcListDelta<Ability>> pChanges) {
		for (final JcListDelta<Ability> change : pChanges) {
			switch (change.mType) {
				case OLD_MISSING -> change.mOldValue.handleDeactivation();
				case NEW_ADDED -> change.mNewValue.handleActivation();
				case EQUAL -> change.mOldValue.handleCheck();
				default -> throw new JcXNotImplementedCaseException(change.mType);
			}
		}
	}

	private void toggleKeyTracking() {
		if (this.gChkRunKeyTracking.isSelected()) {
			try {
				this.mKeyScanner = new KeyScanner();
			} catch (final JcXKeyMouseHookException e) {
				JcUDialog.showError(e);
			}
		} else {
			if (this.mKeyScanner != null) {
				// Only an existing scanner can be stopped. The field is cleared in either case.
				this.mKeyScanner.stop();
			}
			this.mKeyScanner = null;
		}
	}

}
