/*
 * Gives every heading after the content marker an anchor id and rebuilds the table of contents
 * between the start and end markers. updateHeaders walks the page line by line. For each heading
 * it takes the depth from getHeadingDepth and the inner text from getHeadingContent, then wraps
 * that text in an anchor. It reads the heading back and adds an entry to the table. Levels 1 to 4
 * each get their own line, level 5 entries join the previous line, and deeper levels only get
 * anchors. The page must contain an html, head and title tag in that order, or the call throws.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.util;

import jc.lib.io.textencoded.html.JcUHtml;
import jc.lib.lang.string.JcStringBuilder;
import jc.lib.lang.string.JcUString;

public class TableOfContentsCreator {
	public static final String MARKER_TOC_START = "<!-- TABLE OF CONTENTS START -->";
	public static final String MARKER_TOC_END = "<!-- TABLE OF CONTENTS END -->";
	public static final String MARKER_CONTENT = "<!-- CONTENT -->";

	public static String updateHeaders(String pTxt) {
		String[] lines = JcUString.toLines(pTxt);
		StringBuilder links = new StringBuilder();
		String pageTitle = getTitleText(pTxt);
		if (pageTitle == null) throw new IllegalArgumentException("<html><head><title> missing!");
		boolean arrivedAtContent = false;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			// The check runs on the marker line itself, so only headings from that line onward are
			// linked; table entries above the marker are never treated as headings.
			if (!arrivedAtContent) if (line.trim().equals(MARKER_CONTENT)) arrivedAtContent = true;
			if (arrivedAtContent) {
				int headingDepth = getHeadingDepth(line);
				if (headingDepth < 1) continue;
				String content = getHeadingContent(line, headingDepth);
				// Rerunning on an already linked heading such as "<a id='x'>Spells</a>" takes
				// "Spells" back out, so the anchor is rebuilt rather than nested.
				String linkText = getLinkText(content);
				String link = getLink(content);
				link = "link_" + pageTitle + "_" + linkText;
				link = JcUHtml.toValidLink(link);
				String linkedTitle = "<a id='" + link + "'>" + linkText + "</a>";
				// String.replace changes every occurrence of the heading text in the line, e.g.
				// "<h2>Spells</h2>" becomes "<h2><a id='…'>Spells</a></h2>".
				line = line.replace(content, linkedTitle);
				lines[i] = line;
				// The heading is read again so that getTitle can take the visible text from the
				// anchor just inserted.
				content = getHeadingContent(line, headingDepth);
				String title = getTitle(content);
				if (headingDepth <= 5) {
					if (headingDepth != 5) {
						// Indentation is depth minus 3 steps: depth 4 gets one run of eight
						// spaces, and depths 1 to 3 get none.
						for (int j = 0; j < headingDepth - 3; j++)
							links.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
						// Font size falls with depth: depth 1 gives 5, depth 4 gives 2.
						links.append("<a href='#" + link + "'>" + "<font size='" + (6 - headingDepth) + "'>" + title + "</font></a>"
								+ "<br />\n");
					} else {
						// level 5 headings are appended to the previous entry's line, dropping its "<br />\n"
						// (a first entry has none to drop)
						links.setLength(Math.max(links.length() - 7, 0));
						links.append("<font size='" + (6 - headingDepth) + "'>" + " - [<a href='#" + link + "'>" + title + "</a>]"
								+ "</font><br />\n");
					}
				}
			}
		}
		// The entries go into a one-cell bordered table, which replaces whatever lay between the
		// markers.
		String linksText = "\n<table border='1'><tr><td>\n" + links + "</td></tr></table>\n";
		String s = JcStringBuilder.buildFromArray("\n", lines);
		String old = JcUString.getBetween(s, MARKER_TOC_START, MARKER_TOC_END);
		// Without both markers there is no table to rebuild; the headings keep their new anchors.
		if (old == null) return s;
		// Only the block after the start marker is replaced: a short old block such as "\n" occurs all over the page.
		int from = s.indexOf(MARKER_TOC_START) + MARKER_TOC_START.length();
		// Everything from the start marker's end up to the end marker is swapped for the new
		// table, and the markers themselves stay.
		s = s.substring(0, from) + linksText + s.substring(from + old.length());
		return s;
	}

	private static String getTitleText(String pHTML) {
		int posHtml = pHTML.indexOf("<html", 0);
		if (posHtml < 0) return null;
		int posHead = pHTML.indexOf("<head", posHtml);
		if (posHead < 0) return null;
		int posTitle = pHTML.indexOf("<title", posHead);
		if (posTitle < 0) return null;
		int posTitleEnd = pHTML.indexOf("</title>", posTitle);
		if (posTitleEnd < 0) return null;
		// The substring begins right after "<title", so the closing ">" of that tag and any
		// attributes are part of the result used in every anchor id.
		return pHTML.substring(posTitle + "<title".length(), posTitleEnd);
	}

	private static String getLinkText(String pContent) {
		// Text between the first ">" and the next "<", or the whole content when there is no such
		// pair.
		String text = JcUString.getBetween(pContent, ">", "<");
		if (text != null) return text;
		return pContent;
	}

	/**
	 * Returns the first level from 1 to 9 whose bare open and close tags both occur in the line,
	 * or 0. A tag with attributes, such as "<h2 class='x'>", is not found.
	 */
	private static int getHeadingDepth(String pLine) {
		for (int i = 1; i <= 9; i++) {
			String tagOpen = "<h" + i + ">";
			String tagClose = "</h" + i + ">";
			if (pLine.contains(tagOpen) && pLine.contains(tagClose)) return i;
		}
		return 0;
	}

	private static String getHeadingContent(String pLine, int pHeadingDepth) {
		if (pHeadingDepth < 1) return null;
		String tagOpen = "<h" + pHeadingDepth + ">";
		String tagClose = "</h" + pHeadingDepth + ">";
		return JcUString.getBetween(pLine, tagOpen, tagClose);
	}

	private static String getHeadingContent(String pLine) {
		int headingDepth = getHeadingDepth(pLine);
		return getHeadingContent(pLine, headingDepth);
	}

	private static String getLink(String pContent) {
		return JcUString.getBetween(pContent, "<a id='", "'>");
	}

	private static String getTitle(String pContent) {
		return JcUString.getBetween(pContent, "'>", "</a>");
	}

}
