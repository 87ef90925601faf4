/*
 * Lets the user pick a map region and an abilities region of the screen, and starts or stops a
 * background scan of the map region. The scan captures that region every 500 ms, then counts and
 * marks pixels near red 50, green 200, blue 200. It shows the marked capture in the map panel and
 * plays sounds when more than 50 pixels match. A null mMapThread means idle: stop() clears it to
 * end the loop, and the button label follows that state. Window bounds persist through JcSettings.
 */
package jc.games.warframe.scanner.gui;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jc.games.warframe.scanner.res.Res;
import jc.lib.gui.JcUWindow;
import jc.lib.gui.colors.JcColorARGB;
import jc.lib.gui.layout.table.JcTableLayout4;
import jc.lib.gui.panel.JcCWindowBoundsPanel;
import jc.lib.io.resources.JcUResourceManager;
import jc.lib.io.sound.JcSound;
import jc.lib.lang.thread.JcUThread;
import jc.lib.math.JcUMath;
import jc.lib.session.JcSettings;

public class ConfigWindow extends JFrame {
	
	private static final long serialVersionUID = 4053389694029443014L;
	public static final Color COLOR_SOMACHORD = Color.MAGENTA;
	public static final Color COLOR_SHIT = Color.BLUE;
	public static final Color COLOR_SHIT2 = new Color(32, 210, 225);
	
	private final JcCWindowBoundsPanel gPanMapBounds     = new JcCWindowBoundsPanel("loc-map");
	private final JcCWindowBoundsPanel gPanAbilityBounds = new JcCWindowBoundsPanel("loc-abilities");
	private final JButton gBtnStart = new JButton("Go");
	
	private final JcSettings mSettings = new JcSettings(ConfigWindow.class);
	
	private final Robot mRobot;
	private volatile Thread mMapThread;
	private volatile Thread mAbilitiesThread;
	private long mLastDetection = 0;
	public ConfigWindow() throws AWTException  {
		mRobot = new Robot();
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("JC Warframe Scanner");
		JcUWindow.activate_CloseOnEscape(this);
		this.setIconImage(JcUResourceManager.getImage_noEx(Res.class, "warframe.png"));
		setLayout(new JcTableLayout4(new float[] {-100f, 1f}, new float[] {1f, 1f, -24f}, 0));
		setName("Main Frame");
		add(new JLabel("Map:"));
		add(gPanMapBounds);		
		add(new JLabel("Abilities:"));
		add(this.gPanAbilityBounds);
		add(new JLabel(""));
		add(this.gBtnStart);
		this.gBtnStart.addActionListener(e-> gBtnGo_Click());

		// Restores the bounds saved by dispose; on the first run it falls back to position 100,100
		// with size 200x200.
		setBounds(mSettings.loadRectangle("mainwindow", 100, 100, 200, 200));
		
		this.gPanMapBounds.displayCurrentScreenshot(200);
		this.gPanAbilityBounds.displayCurrentScreenshot(200);
		// Replaces the initial Go label with Start and marks the scan idle.
		stop();
	}
	
	@Override
	public void dispose() {
		// Bounds are saved first; stop() then ends a running scan after its current sleep.
		mSettings.saveRectangle("mainwindow", getBounds());
		stop();
		super.dispose();
	}

	private void gBtnGo_Click() {
		// Both fields null means no scan is running; the new thread records itself in mMapThread
		// only once it starts.
		if (mMapThread == null && mAbilitiesThread == null) {
			playStart();
			this.gBtnStart.setText("Stop");
			new Thread(()->this.runMapCheckThread(), "Check Loop").start();
		} else {
			playStop();
			stop();
		}
	}
	
	private void runMapCheckThread() {
		try {
			this.mMapThread = Thread.currentThread();
			this.mMapThread.setPriority(Thread.MIN_PRIORITY);
			int counter = 0;
			// The loop ends once stop() clears mMapThread or another scan thread replaces it.
			while (Thread.currentThread() == this.mMapThread) {
				BufferedImage newImage = mRobot.createScreenCapture (this.gPanMapBounds.getMonitorLocation());
				int hits = countHits(newImage);
				
				newImage.getGraphics().drawString("HITS: " + hits, 20, 20);
				
				this.gPanMapBounds.setImage(newImage);
				System.out.println("ConfigWindow.runMapCheckThread() hits="+hits);
				// Each frame above 50 hits plays the scan sound once. If more than 10 s have
				// passed since mLastDetection (initially 0), the first three such frames (counter
				// 1 to 3) play it a second time, and the fourth stores now in mLastDetection. Hit
				// frames within the next 10 s reset counter to 0, so the double sound returns only
				// after another quiet 10 s.
				if (hits > 50) {
					playScan();
					final long now = System.currentTimeMillis();
					final long diff = now - this.mLastDetection;
					if (diff > 10_000) {
						if (++counter < 4) {
							playScan();
						} else {
							this.mLastDetection = now;							
						}						
					} else {
						counter = 0;						
					}
				}
				JcUThread.sleep(500);
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			// The button label resets even when a capture or sound throws, unless a newer scan has
			// taken over.
			if (Thread.currentThread() == this.mMapThread) stop();
		}
	}

	private void stop() {
		try {
			this.mMapThread = null;
			this.mAbilitiesThread = null;
			this.gBtnStart.setText("Start");			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void play(String name) {
		JcSound.play(Res.class.getResource(name));
	}
	
	private static void playStart() {
		play("start.wav");
	}
	
	private static void playStop() {
		play("stop.wav");
	}
	
	private static void playScan() {
		play("submarine.wav");
	}
	
	/**
	 * A pixel is a hit when red is near 50 and green and blue are near 200, each within 50 by
	 * JcUMath.isCloseTo. Each hit is painted magenta in the given image, so the displayed capture
	 * shows them.
	 */
	private static int countHits(BufferedImage image) {		
		int	hits = 0,
			x, y,
			r, g, b, c;

		for (y = 0; y < image.getHeight(); y++) {
			for (x = 0; x < image.getWidth(); x++) {
				c = image.getRGB(x, y);
				final JcColorARGB argb = new JcColorARGB(c);
				r = argb.Red;
				g = argb.Green;
				b = argb.Blue;
				
				final boolean rok = JcUMath.isCloseTo(r, 50,  50);
				final boolean gok = JcUMath.isCloseTo(g, 200, 50);
				final boolean bok = JcUMath.isCloseTo(b, 200, 50);
				
				if (rok && gok && bok) {
					hits++;
					image.setRGB(x, y, COLOR_SOMACHORD.getRGB());
				}
			}
		}

		return hits;
	}

}
