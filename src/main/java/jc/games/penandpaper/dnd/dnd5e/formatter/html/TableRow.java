/*
 * Tag whose opening text is "<tr>" and closing text "</tr>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class TableRow implements Tag {
	@Override
	public String getOpenTag() {
		return "<tr>";
	}

	@Override
	public String getCloseTag() {
		return "</tr>";
	}

}
