/*
 * Tag whose opening text is "<h5>" and closing text "</h5>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class H5 implements Tag {

	@Override
	public String getOpenTag() {
		return "<h5>";
	}

	@Override
	public String getCloseTag() {
		return "</h5>";
	}

}
