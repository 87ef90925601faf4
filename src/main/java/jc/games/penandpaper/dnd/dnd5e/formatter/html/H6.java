/*
 * Tag whose opening text is "<h6>" and closing text "</h6>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class H6 implements Tag {

	@Override
	public String getOpenTag() {
		return "<h6>";
	}

	@Override
	public String getCloseTag() {
		return "</h6>";
	}

}
