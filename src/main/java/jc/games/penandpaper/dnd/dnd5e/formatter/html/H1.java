/*
 * Tag whose opening text is "<h1>" and closing text "</h1>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class H1 implements Tag {

	@Override
	public String getOpenTag() {
		return "<h1>";
	}

	@Override
	public String getCloseTag() {
		return "</h1>";
	}

}
