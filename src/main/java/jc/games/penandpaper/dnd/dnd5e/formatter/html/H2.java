/*
 * Tag whose opening text is "<h2>" and closing text "</h2>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class H2 implements Tag {

	@Override
	public String getOpenTag() {
		return "<h2>";
	}

	@Override
	public String getCloseTag() {
		return "</h2>";
	}

}
