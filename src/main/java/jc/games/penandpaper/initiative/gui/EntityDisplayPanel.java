/*
 * Draws one creature as a single row: its initiative cut to a whole number, then its name, in red
 * for enemies and green otherwise, with the font scaled so the tallest character fills the panel
 * height. The panel keeps the Creatures object it is given and writes to it directly, so a
 * double-click edit of the initiative changes the shared entry and repaints. setActive switches
 * the background colour, and it also switches the row layout and the preferred height that
 * paint7_preChildren and getPreferredSize read.
 */
package jc.games.penandpaper.initiative.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import jc.games.penandpaper.initiative.logic.Creatures;
import jc.lib.gui.font.JcUFont;
import jc.lib.gui.layout.GL;
import jc.lib.gui.panels.painting.JcCPaintPanel;
import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.lang.exception.handling.JcUExceptionHandler;

public class EntityDisplayPanel extends JcCPaintPanel {
	private static final long			serialVersionUID	= -6523078523485363853L;
	public static final Color			ACTIVE				= Color.BLACK;
	public static final Color			INACTIVE			= Color.GRAY;
	private final Creatures				mCreatures;
	private boolean						mIsActive;
	static double						mTextLeftActive		= 0;
	static double						mTextLeftInactive	= 0;

	public EntityDisplayPanel(final Creatures pCreatures) {
		this.mCreatures = pCreatures;
		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent pE) {
				mTextLeftActive = 0;
				mTextLeftInactive = 0;
			}
		});
		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent pE) {
				// The test is ">= 2", so a triple click also opens the dialog.
				if (pE.getClickCount() >= 2) changeInitiative();
			}
		});
	}

	protected void changeInitiative() {
		// The input is prefilled with the current initiative; an unset initiative shows as the
		// text null, because a null Float concatenated with a String gives "null".
		final String ans = JcUDialog.showInput(this, "New Initiative:", this.mCreatures.initiative + "");
		if (ans == null) return;
		try {
			// Any text Float accepts, such as "12.5", is stored as it is; non-numeric text goes to
			// the exception handler and the old value stays.
			final Float ini = Float.valueOf(ans);
			this.mCreatures.initiative = ini;
			this.repaint();
		} catch (final NumberFormatException e) {
			JcUExceptionHandler.handleException_FullGui(e);
		}
	}

	public Creatures getCreatures() {
		return this.mCreatures;
	}

	public void setActive(final boolean pIsActive) {
		this.mIsActive = pIsActive;
		this.setBackground(this.mIsActive ? ACTIVE : INACTIVE);
	}

	@Override
	protected void paint7_preChildren(final Graphics pG) {
		String iniString = this.mCreatures.initiative == null ? "-" : this.mCreatures.initiative + "";
		final String crtName = this.mCreatures.name == null ? " " : this.mCreatures.name;
		// This cuts the number rather than rounding it, so 12.7 is shown as "12".
		if (iniString.contains(".")) iniString = iniString.substring(0, iniString.indexOf("."));
		// Inactive rows are right-aligned to two characters by padding and then keeping the last
		// two, so "7" becomes " 7".
		if (!this.mIsActive) {
			iniString = "    " + iniString;
			iniString = iniString.substring(iniString.length() - 2);
		}
		iniString = iniString + (this.mIsActive ? " " : "  ") + crtName;

		pG.setColor(this.mCreatures.isEnemy ? Color.RED : Color.GREEN);

		// scale the font so that its max char height fills the panel height
		final Font f = pG.getFont();
		final FontRenderContext frc = new FontRenderContext(null, false, false);
		final Rectangle2D maxBounds = f.getMaxCharBounds(frc);
		// The new size is the panel height times the old size over the old maximum character
		// height; for example a 30 pixel panel, a 12 point font and a 15 pixel maximum height give
		// 24.
		final float newFontSize = (float) ((this.getHeight() * f.getSize2D()) / maxBounds.getHeight());
		final Font f2 = f.deriveFont(newFontSize);
		pG.setFont(f2);

		final Dimension d = JcUFont.getTextDimension(pG, crtName);
		// The vertical slack left after the name's measured height is split evenly above and
		// below.
		final int heightLeft = (this.getHeight() - d.height) / 2;

		final Rectangle2D scaledMaxBounds = f2.getMaxCharBounds(frc);
		// The Y value of the maximum bounds is measured from the baseline upward, so negating it
		// places the baseline below the tallest ascent, plus the slack.
		final int y = (int) (-scaledMaxBounds.getY() + heightLeft);
		pG.drawString(iniString, 0, y);
	}

	@Override
	public Dimension getPreferredSize() {
		// The very large preferred size lets the layout stretch rows, and the active row asks for
		// twice the height of an inactive one.
		return GL.dim(Short.MAX_VALUE, Short.MAX_VALUE * (this.mIsActive ? 2 : 1));
	}

	/**
	 * Prints the maximum character bounds of the default font at each size from 0 to 199, along
	 * with the ratio of their height to their Y offset.
	 */
	public static void main(final String[] args) {
		final Font f = new Font(null);
		System.out.println(f);
		final FontRenderContext frc = new FontRenderContext(null, false, false);
		for (int i = 0; i < 200; i++) {
			final Font f2 = f.deriveFont((float) i);
			final Rectangle2D max = f2.getMaxCharBounds(frc);
			System.out.println(i + "\t" + f2.getSize2D() + "\t" + max.getY() + "/" + max.getHeight() + "\t" + (max.getHeight() / max.getY()));
		}
	}
}
