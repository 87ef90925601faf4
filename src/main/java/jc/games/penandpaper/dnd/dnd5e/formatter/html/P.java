/*
 * Tag whose opening text is "<p>" and closing text "</p>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class P implements Tag {

	@Override
	public String getOpenTag() {
		return "<p>";
	}

	@Override
	public String getCloseTag() {
		return "</p>";
	}

}
