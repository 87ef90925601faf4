/*
 * Tag whose opening text is "<h8>" and closing text "</h8>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class H8 implements Tag {

	@Override
	public String getOpenTag() {
		return "<h8>";
	}

	@Override
	public String getCloseTag() {
		return "</h8>";
	}

}
