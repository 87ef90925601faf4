package jc.games.penandpaper.dnd.dnd5e.formatter.util;

import static jc.games.penandpaper.dnd.dnd5e.formatter.util.TableOfContentsCreator.MARKER_CONTENT;
import static jc.games.penandpaper.dnd.dnd5e.formatter.util.TableOfContentsCreator.MARKER_TOC_END;
import static jc.games.penandpaper.dnd.dnd5e.formatter.util.TableOfContentsCreator.MARKER_TOC_START;
import static jc.games.penandpaper.dnd.dnd5e.formatter.util.TableOfContentsCreator.updateHeaders;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TableOfContentsCreatorTest {
	@Test void anchorsHeadingsAfterContentAndRebuildsToc() {
		final String head = "<html><head><title>Spells</title></head><body>\n<h2>Intro</h2>\n";
		// The h2 before MARKER_CONTENT must be neither anchored nor listed.
		final String page = head + MARKER_TOC_START + "\n" + MARKER_TOC_END + "\n" + MARKER_CONTENT
				+ "\n<h1>Fire Bolt</h1>\ntext\n<h4>Range</h4>\n<h5>Long</h5>\n</body></html>";
		// Anchor ids are "link__", the title and the heading text with spaces turned to "_".
		final String out = updateHeaders(page);
		// h1 lists at size 5, h4 at size 2 indented by 8 spaces, and h5 joins its h4's line in
		// brackets at size 1.
		assertEquals(head + MARKER_TOC_START + "\n<table border='1'><tr><td>\n" //
				+ "<a href='#link__Spells_Fire_Bolt'><font size='5'>Fire Bolt</font></a><br />\n" //
				+ "&nbsp;".repeat(8) + "<a href='#link__Spells_Range'><font size='2'>Range</font></a>" //
				+ "<font size='1'> - [<a href='#link__Spells_Long'>Long</a>]</font><br />\n" //
				+ "</td></tr></table>\n" + MARKER_TOC_END + "\n" + MARKER_CONTENT //
				+ "\n<h1><a id='link__Spells_Fire_Bolt'>Fire Bolt</a></h1>\ntext\n<h4><a id='link__Spells_Range'>Range</a></h4>" //
				+ "\n<h5><a id='link__Spells_Long'>Long</a></h5>\n</body></html>", out);
		// Running it again on its own output must change nothing.
		assertEquals(out, updateHeaders(out));

		// no ToC markers: the headings are anchored all the same
		assertEquals(head + MARKER_CONTENT + "\n<h1><a id='link__Spells_A'>A</a></h1>", updateHeaders(head + MARKER_CONTENT + "\n<h1>A</h1>"));
		// A page without a title is refused.
		assertThrows(IllegalArgumentException.class, () -> updateHeaders("<html><body>\n" + MARKER_CONTENT + "\n<h1>A</h1>"));
	}
}
