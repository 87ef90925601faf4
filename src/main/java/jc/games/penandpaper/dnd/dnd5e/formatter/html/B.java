/*
 * Tag whose opening text is "<b>" and closing text "</b>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class B implements Tag {

	@Override
	public String getOpenTag() {
		return "<b>";
	}

	@Override
	public String getCloseTag() {
		return "</b>";
	}

}
