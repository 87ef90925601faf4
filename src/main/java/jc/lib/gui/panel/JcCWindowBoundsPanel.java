package jc.lib.gui.panel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import jc.lib.lang.thread.JcUThread;
import jc.lib.session.JcSettings;

/**
 * Lets the user set a screen rectangle (x, y, width, height) and shows a preview image below. The
 * rectangle is kept in the settings of this class under the key given, so every window using that
 * key shares it, and each change is saved at once and shows a new screenshot of the area.
 */
public class JcCWindowBoundsPanel extends JPanel {
	private static final long serialVersionUID = -6468040523735236313L;

	/**
	 * One settings node for the whole class, so only pKey tells two panels apart.
	 */
	private final JcSettings	mSettings	= new JcSettings(JcCWindowBoundsPanel.class);
	private final String		mKey;
	private final JSpinner		gX, gY, gW, gH;
	private final JcCImagePanel	gPreview	= new JcCImagePanel();
	/**
	 * Volatile because the screenshot thread reads it through getMonitorLocation while the EDT
	 * replaces it.
	 */
	private volatile Rectangle	mBounds;

	public JcCWindowBoundsPanel(final String pKey) {
		this.mKey = pKey;
		// Falls back to a 200 x 200 area at 0,0 when nothing is stored under pKey.
		this.mBounds = this.mSettings.loadRectangle(pKey, 0, 0, 200, 200);
		this.setLayout(new BorderLayout());

		final JPanel fields = new JPanel(new GridLayout(2, 2));
		// x and y have no lower bound. Width and height stay at least 1, as Robot rejects a
		// capture of an empty area.
		this.gX = spinner(fields, "x", this.mBounds.x, null);
		this.gY = spinner(fields, "y", this.mBounds.y, null);
		this.gW = spinner(fields, "width", this.mBounds.width, 1);
		this.gH = spinner(fields, "height", this.mBounds.height, 1);
		this.add(fields, BorderLayout.NORTH);

		this.gPreview.setFitImageMode(JcCImagePanel.FitImageMode.ZOOM);
		this.add(this.gPreview, BorderLayout.CENTER);
	}

	private JSpinner spinner(final JPanel pParent, final String pTip, final int pValue, final Integer pMin) {
		final JSpinner ret = new JSpinner(new SpinnerNumberModel(Integer.valueOf(pValue), pMin, null, Integer.valueOf(1)));
		ret.setToolTipText(pTip);
		// The listener is added after the model has its start value, so building the panel neither
		// saves nor captures.
		ret.addChangeListener(e -> boundsChanged());
		pParent.add(ret);
		return ret;
	}

	private void boundsChanged() {
		// A new Rectangle is assigned, never changed in place, so the screenshot thread never sees
		// half an update.
		this.mBounds = new Rectangle((Integer) this.gX.getValue(), (Integer) this.gY.getValue(), (Integer) this.gW.getValue(), (Integer) this.gH.getValue());
		this.mSettings.saveRectangle(this.mKey, this.mBounds);
		// Each spinner step starts its own capture thread.
		displayCurrentScreenshot(200);
	}

	/** The chosen area in screen coordinates. */
	public Rectangle getMonitorLocation() {
		// A copy, so callers cannot change the stored bounds.
		return new Rectangle(this.mBounds);
	}

	/** Shows pImage as preview; may be called from any thread. */
	public void setImage(final BufferedImage pImage) {
		this.gPreview.setImage(pImage);
	}

	/** After pDelayMs, in a new thread, captures the chosen area and shows it; a failure is printed. */
	public void displayCurrentScreenshot(final int pDelayMs) {
		JcUThread.start("JcCWindowBoundsPanel screenshot", true, () -> {
			JcUThread.sleep(pDelayMs);
			try {
				// new Robot() fails in a headless environment; that failure is printed like any
				// other.
				setImage(new Robot().createScreenCapture(getMonitorLocation()));
			} catch (final Exception e) {
				e.printStackTrace();
			}
		});
	}
}
