/*
 * Tag that opens a bordered table with one row and one cell, and closes all three.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class Table implements Tag {
	@Override
	public String getOpenTag() {
		return "<table border='1'><tr><td>\n";
	}

	@Override
	public String getCloseTag() {
		return "\n</td></tr></table>\n";
	}

}
