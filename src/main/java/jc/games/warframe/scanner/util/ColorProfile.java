/*
 * Describes a colour as a minimum and maximum for each of the red, green and blue channels, and
 * tests pixel values against it.
 */
package jc.games.warframe.scanner.util;

import jc.lib.gui.colors.JcColorARGB;
import jc.lib.math.JcUMath;

public class ColorProfile {
	
	public final int	mRedMin,	mRedMax,
						mGreenMin,	mGreenMax,
						mBlueMin,	mBlueMax;
	public ColorProfile(int redMin, int redMax, int greenMin, int greenMax, int blueMin, int blueMax) {
		super();
		this.mRedMin    = redMin;
		this.mRedMax    = redMax;
		this.mGreenMin  = greenMin;
		this.mGreenMax  = greenMax;
		this.mBlueMin   = blueMin;
		this.mBlueMax   = blueMax;
	}
	
	/**
	 * Decodes the ARGB int and returns true only if all three channels pass JcUMath.isOnRange for
	 * their bounds; alpha is not checked.
	 */
	public boolean matches(int colorCode) {
		final JcColorARGB argb = new JcColorARGB(colorCode);
		
		final boolean	rok = JcUMath.isOnRange(argb.Red,   this.mRedMin,   this.mRedMax),
						gok = JcUMath.isOnRange(argb.Green, this.mGreenMin, this.mGreenMax),
						bok = JcUMath.isOnRange(argb.Blue,  this.mBlueMin,  this.mBlueMax);
		final boolean ret = rok && gok && bok;
		if (!ret) System.out.println();
		return ret;
	}

}
