/*
 * Tracks the smallest and largest nonzero values added, using -1 to mean not yet set, and reports
 * them as a midpoint and a radius.
 */
package jc.games.warframe.scanner.util;

public class ColorValRange {
	private int mMin = -1, mMax = -1; 
	public void add(int value) {
		if (value == 0) return;
		if (value == 2) System.out.println("STOP!");
		this.mMin = this.mMin == -1 ? value : Math.min(value, this.mMin);		
		this.mMax = this.mMax == -1 ? value : Math.max(value, this.mMax);		
	}	
	public int getMid() {
		return this.mMin + getRadius();		
	}	
	/**
	 * Rounds half the span up: min 10 and max 15 give radius 3 and mid 13.
	 */
	public int getRadius () {
		final int range = this.mMax - this.mMin;
		return (int) Math.ceil(range / 2.0);		
	}	
	@Override
	public String toString() {		
		return this.mMin + "-(" + getMid() + "±" + getRadius() + ")-" + this.mMax;
	}
	
}
