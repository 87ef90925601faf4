/*
 * Tag whose opening text is "<h4>" and closing text "</h4>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class H4 implements Tag {

	@Override
	public String getOpenTag() {
		return "<h4>";
	}

	@Override
	public String getCloseTag() {
		return "</h4>";
	}

}
