/*
 * Opens a window that keeps capturing a screen region, paints each pixel that matches the chosen
 * color ranges magenta, and shows the result with a hit count. The constructor builds the layout,
 * restores saved bounds and starts a background loop. On every pass the loop reads the capture
 * bounds and the color profile from the two panels, so changes in either apply to the next frame.
 * Closing the window saves its bounds and exits the JVM.
 */
package jc.games.warframe.scanner.util.analysis;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.JFrame;

import jc.games.warframe.scanner.gui.ConfigWindow;
import jc.games.warframe.scanner.res.Res;
import jc.games.warframe.scanner.util.ColorProfile;
import jc.lib.gui.JcUWindow;
import jc.lib.gui.panel.JcCWindowBoundsPanel;
import jc.lib.io.resources.JcUResourceManager;
import jc.lib.lang.thread.JcUThread;
import jc.lib.session.JcSettings;

public class ImageAnalysis extends JFrame {
	private static final long serialVersionUID = 204009140067072179L;

	public static void main(String[] args) throws AWTException {
		ImageAnalysis w = new ImageAnalysis();
		w.setVisible(true);
		w.setAlwaysOnTop(true);
	}

	private final JcCWindowBoundsPanel				gPanMapBounds				= new JcCWindowBoundsPanel("loc-map");
	private final ColorSelectionPanel				gPanColorSelection			= new ColorSelectionPanel();

	private final JcSettings						mSettings					= new JcSettings(ConfigWindow.class);

	/**
	 * Screen grabber used only by the loop thread; its creation can throw AWTException, which the
	 * constructor passes on.
	 */
	private final Robot								mRobot;






	/**
	 * Create the application.
	 *
	 * @throws AWTException
	 */
	public ImageAnalysis() throws AWTException {
		this.mRobot = new Robot();

		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setTitle("JC Warframe Scanner");
		JcUWindow.activate_CloseOnEscape(this);
		this.setIconImage(JcUResourceManager.getImage_noEx(Res.class, "warframe.png"));
		this.setLayout(new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));
		this.setName("Main Frame");

		{
			this.add(this.gPanMapBounds);

			this.add(this.gPanColorSelection);

		}

		// Falls back to a 200 by 200 window at 100,100 when nothing is stored under this key.
		this.setBounds(
				this.mSettings.loadRectangle("mainwindow", 100, 100, 200, 200));

		this.gPanMapBounds.displayCurrentScreenshot(200);

		// The loop has no stop condition of its own; the process ends it through System.exit in
		// dispose.
		new Thread(() -> runMapCheckThread()).start(); // TODO make shutdown-able
	}





	@Override
	public void dispose() {
		// Bounds are stored first, because System.exit below ends the process.
		this.mSettings.saveRectangle("mainwindow", this.getBounds());
		super.dispose();
		System.exit(0);
	}




	private void runMapCheckThread() {
		try {
			while (true) {
				//////// Fetch map image
				final BufferedImage newImage = mRobot.createScreenCapture(this.gPanMapBounds.getMonitorLocation()); // TODO more configurable

				////// Fetch colormap.
				final ColorProfile profile = this.gPanColorSelection.getColorProfile();

				final int hits = countHits(newImage, profile);

				// The label is drawn after counting, so its text pixels are never counted as hits.
				newImage.getGraphics().drawString("Hits: " + hits, 20, 20);

				this.gPanMapBounds.setImage(newImage);
				JcUThread.sleep(100); // TODO more configurable
			}
		} catch (Exception e) {
			// Any exception leaves the while loop, so capturing stops for good after the trace is
			// printed.
			e.printStackTrace();
		}

	}

	/**
	 * TODO very expensive and badly executed method. Write better ^^
	 */
	private static int countHits(BufferedImage pImage, ColorProfile pProfile) {
		int hits = 0;
		for (int y = 0; y < pImage.getHeight(); ++y) {
			for (int x = 0; x < pImage.getWidth(); ++x) {
				final int c = pImage.getRGB(x, y);
				final boolean allOK = pProfile.matches(c);
				if (allOK) {
					++hits;
					pImage.setRGB(x, y, Color.MAGENTA.getRGB()); // just paint the matching ones.
				}
			}
		}
		return hits;
	}

}
