/*
 * Tag whose opening text is "<td>" and closing text "</td>".
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class TableCell implements Tag {
	@Override
	public String getOpenTag() {
		return "<td>";
	}

	@Override
	public String getCloseTag() {
		return "</td>";
	}

}
