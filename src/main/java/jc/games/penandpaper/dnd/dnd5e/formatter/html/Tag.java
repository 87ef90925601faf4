/*
 * A pair of strings, written before and after the text it wraps.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public interface Tag {

	public String getOpenTag();
	public String getCloseTag();

}
