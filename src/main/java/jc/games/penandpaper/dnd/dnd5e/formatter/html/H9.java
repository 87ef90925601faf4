/*
 * Tag whose opening text is "<h9>" and closing text "</h9>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class H9 implements Tag {

	@Override
	public String getOpenTag() {
		return "<h9>";
	}

	@Override
	public String getCloseTag() {
		return "</h9>";
	}

}
