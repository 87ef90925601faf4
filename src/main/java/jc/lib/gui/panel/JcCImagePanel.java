package jc.lib.gui.panel;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/** JPanel that paints a BufferedImage below its children. */
public class JcCImagePanel extends JPanel {
	private static final long serialVersionUID = 3025744386271604911L;

	public enum FitImageMode {
		/** scaled to fit the panel, keeping the aspect ratio, centered */
		ZOOM
	}

	private volatile BufferedImage	mImage;
	private volatile FitImageMode	mFitImageMode;

	public JcCImagePanel() {}

	/** Without a mode, the image is drawn unscaled at the top left. */
	public void setFitImageMode(final FitImageMode pFitImageMode) {
		this.mFitImageMode = pFitImageMode;
		this.repaint();
	}

	/** May be called from any thread. */
	public void setImage(final BufferedImage pImage) {
		this.mImage = pImage;
		// Swing allows repaint from any thread; the field is volatile so paint sees the new image.
		this.repaint();
	}

	@Override protected void paintComponent(final Graphics pG) {
		super.paintComponent(pG);
		// The field is read once, so a concurrent setImage cannot swap the image mid-paint.
		final BufferedImage img = this.mImage;
		if (img == null) return;
		// With a null mode the image is drawn unscaled at the top left.
		if (this.mFitImageMode != FitImageMode.ZOOM) {
			pG.drawImage(img, 0, 0, null);
			return;
		}
		// The smaller ratio keeps the whole image visible: a 400x300 panel with an 800x400 image
		// gives scale 0.5, size 400x200, drawn at y 50.
		final double scale = Math.min((double) this.getWidth() / img.getWidth(), (double) this.getHeight() / img.getHeight());
		final int w = (int) (img.getWidth() * scale);
		final int h = (int) (img.getHeight() * scale);
		pG.drawImage(img, (this.getWidth() - w) / 2, (this.getHeight() - h) / 2, w, h, null);
	}
}
