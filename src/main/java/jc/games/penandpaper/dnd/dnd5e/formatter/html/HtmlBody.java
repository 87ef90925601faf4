/*
 * Tag wrapping content in an html and body skeleton, using newlines and tab indentation.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.html;

public class HtmlBody implements Tag {

	@Override
	public String getOpenTag() {
		return "<html>\n\t<body>\n\n";
	}

	@Override
	public String getCloseTag() {
		return "\n\n\t</body>\n</html>\n";
	}

}
