/*
 * Tag with empty opening text; its closing text is "<br />".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class BR implements Tag {
	@Override
	public String getOpenTag() {
		return "";
	}

	@Override
	public String getCloseTag() {
		return "<br />";
	}

}
