/*
 * Tag whose opening text is "<h7>" and closing text "</h7>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class H7 implements Tag {

	@Override
	public String getOpenTag() {
		return "<h7>";
	}

	@Override
	public String getCloseTag() {
		return "</h7>";
	}

}
