/*
 * Tag whose opening text is "<h3>" and closing text "</h3>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class H3 implements Tag {

	@Override
	public String getOpenTag() {
		return "<h3>";
	}

	@Override
	public String getCloseTag() {
		return "</h3>";
	}

}
