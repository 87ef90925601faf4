/*
 * Static text transformations on an editor panel. Most of them get a Paragraph from the panel
 * through Paragraph.of, read it with toString, build new text and write it back with replaceWith.
 * The two list variants share convertToList. writeToC instead rewrites the whole text and then
 * restores the selection.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.util;

import java.util.Arrays;
import java.util.Date;

import jc.games.penandpaper.dnd.dnd5e.formatter.util.focus.Paragraph;
import jc.lib.gui.panel.editing.JcCTextEditorPanel;
import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.lang.JcUObject;
import jc.lib.lang.string.JcStringBuilder;
import jc.lib.lang.string.JcUString;

public class FormatHelper {

	public static void main(String[] args) {
		String text = "Alarm\r\n" +
				"Burning Hands \r\n" +
				"Charm Person \r\n" +
				"Chromatic Orb\r\n" +
				"Color Spray\r\n" +
				"Comprehend Languages\r\n" +
				"Detect Magic\r\n" +
				"Disguise Self\r\n" +
				"Expeditious Retreat\r\n" +
				"False Life\r\n" +
				"Feather Fall\r\n" +
				"Find Familiar\r\n" +
				"Fog Cloud\r\n" +
				"Grease\r\n" +
				"Identify\r\n" +
				"Illusory Script\r\n" +
				"Jump\r\n" +
				"Longstrider \r\n" +
				"Mage Armor\r\n" +
				"Magic Missile \r\n" +
				"Protection from Evil and Good \r\n" +
				"Ray of Sickness \r\n" +
				"Shield\r\n" +
				"Silent Image \r\n" +
				"Sleep\r\n" +
				"Tasha\u2019s Hideous Laughter \r\n" +
				"Tenser\u2019s Floating Disk \r\n" +
				"Thunderwave \r\n" +
				"Unseen Servant\r\n" +
				"Witch Bolt\r\n" +
				"Absorb elements (abjuration) Catapult (transmutation) Cause fear (necromancy) Earth tremor (evocation) Ice knife (conjuration) Snare (abjuration)";


		System.out.println("text:\t" + text);

		// These are the same steps as unbracketAndSort: each parenthesised group becomes a line
		// break, so the sample's last line splits into separate names before the lines are
		// trimmed, sorted and joined.
		text = text.replaceAll("\\((.*?)\\)", "\n");
		String[] lines = JcUString.toLines(text);

		for (int i = 0; i < lines.length; i++)
			lines[i] = lines[i].trim();

		Arrays.sort(lines, (o1, o2) -> JcUObject.compareTo(o1, o2));

		String ret = JcStringBuilder.buildFromArray("\n", lines);

		System.out.println("\n\nret:\t" + ret);

		System.out.println("OK");
	}

	/**
	 * Turns each line into a two-cell row, split at its first space, so "Level Spell Slots" gives
	 * the cells "Level" and "Spell Slots". Lines without a space stay unchanged, and no table
	 * element is added around the rows.
	 */
	public static String create2ColTable(final String pString) {
		final String[] lines = JcUString.toLines(pString);

		for (int i = 0; i < lines.length; i++) {
			final String line = lines[i];
			final String[] parts = line.split(" ", 2);
			if (parts.length >= 2) {
				// first row becomes header cells (th), all others data cells (td)
				final String inter = i == 0 ? "h" : "d";
				// The "|%" placeholder is replaced by "h" or "d", which turns the template's tags
				// into "<th>" or "<td>".
				lines[i] = new StringBuilder("\t<tr><t|%>").append(parts[0]).append("</t|%><t|%>").append(parts[1]).append("</t|%></tr>").toString().replace("|%", inter);
			}

		}

		return JcStringBuilder.buildFromArray("\n", lines);

	}

	/**
	 * setText replaces the whole content, so the selection offsets are read first and set again
	 * afterwards. They are plain character offsets and may point elsewhere if the headers changed
	 * length.
	 */
	public static void writeToC(JcCTextEditorPanel pTxt) {
		final int oldStart = pTxt.getSelectionStart();
		final int oldEnd = pTxt.getSelectionEnd();

		pTxt.setText(TableOfContentsCreator.updateHeaders(pTxt.getText()));

		pTxt.setSelectionStart(oldStart);
		pTxt.setSelectionEnd(oldEnd);

		JcUDialog.showMessage(null, "Links and Table of Contents updated!");
	}

	public static void convertTo2ColTable(JcCTextEditorPanel pTxt) {
		final Paragraph p = Paragraph.of(pTxt);

		final String table = create2ColTable(p.toString());

		p.replaceWith(table);
	}

	public static void convertToTable(JcCTextEditorPanel pTxt) {
		final Paragraph p = Paragraph.of(pTxt);

		final String text = p.toString();

		final String[] lines = JcUString.toLines(text);

		final JcStringBuilder sb = new JcStringBuilder("");
		// Writes one row per line and one cell per space-separated word. Splitting on single
		// spaces means two adjacent spaces give an empty cell.
		for (final String line : lines) {
			sb.appendText("<tr>");

			for (final String part : line.split(" "))
				sb.appendText("<td>" + part + "</td>");
			sb.appendText("</tr>\n");

		}

		p.replaceWith(sb.toString());
	}

	private static void convertToList(JcCTextEditorPanel pTxt, String pListType) {
		final Paragraph p = Paragraph.of(pTxt);

		// Bullet characters become line breaks, so "• Fire • Ice" on one line gives the items
		// "Fire" and "Ice"; blank lines are skipped.
		final String text = p.toString().replace("\u2022", "\n");

		final String[] lines = JcUString.toLines(text);

		final JcStringBuilder sb = new JcStringBuilder("");
		sb.appendText("<" + pListType + ">\n");

		for (final String line : lines) {
			if (null == line || line.trim().length() < 1) continue;

			sb.appendText("\t<li>" + line.trim() + "</li>\n");
		}

		sb.appendText("</" + pListType + ">\n");

		p.replaceWith(sb.toString());
	}

	public static void convertToOrderedList(JcCTextEditorPanel pTxt) {
		convertToList(pTxt, "ol");
	}

	public static void convertToUnorderedList(JcCTextEditorPanel pTxt) {
		convertToList(pTxt, "ul");
	}

	public static void formatSpell(JcCTextEditorPanel pTxt) {
		final Paragraph p = Paragraph.of(pTxt);
		final String text = p.toString();

		final String[] lines = JcUString.toLines(text);
		if (null == lines || lines.length < 1) return;

		final StringBuilder sb = new StringBuilder();

		{
			// Splits before the first digit. "Magic Missile 1st-level evocation" gives the heading
			// "MagicMissile", because every space is removed from the name, and "1st-level
			// evocation" on the next line.
			final String[] line1Parts = lines[0].split("(?=\\d)", 2);
			sb.append("<h3>" + line1Parts[0].replace(" ", "") + "</h3>\n");
			if (line1Parts.length == 2)
				sb.append(line1Parts[1] + "<br />\n");
		}

		if (lines.length >= 2) {
			final String infoLine = lines[1];

			final String REGEX_SPLIT_WITH_DELIMITERS = "(?=(Casting Time|Range|Components|Duration))";
			// The lookahead splits before each label without consuming it. Each piece is then
			// split before its first colon, so "Range: 120 feet" becomes "<b>Range</b>: 120 feet".
			final String[] infos = infoLine.split(REGEX_SPLIT_WITH_DELIMITERS);
			for (final String info : infos) {
				final String[] infoParts = info.split("(?=:)", 2);
				if (infoParts.length < 2) {
					// A piece without a colon has no label and is kept as it is.
					System.out.println("STOP");
					sb.append(info + "<br />\n");
					continue;
				}
				sb.append("<b>" + infoParts[0] + "</b>" + infoParts[1].trim() + "<br />\n");
			}
		}

		final StringBuilder sb2 = new StringBuilder();

		// Description lines are joined with no separator, so their line breaks are lost and words
		// at line edges meet directly.
		for (int i = 2; i < lines.length; i++) {
			sb2.append(lines[i]);
		}

		// Only the first "At Higher Levels" starts the second part. Inside that part, every
		// occurrence of the phrase is put on a new line in bold.
		final String[] textParts = sb2.toString().split("(?=(At Higher Levels))", 2);
		sb.append(textParts[0]);
		if (textParts.length == 2)
			sb.append(textParts[1].replace("At Higher Levels", "\n<b>At Higher Levels</b>"));
		sb.append("\n");

		System.out.println("DONE " + new Date());

		p.replaceWith(sb.toString());
	}

	public static void removeLinks(JcCTextEditorPanel pTxt) {
		Paragraph para = Paragraph.of(pTxt);
		String text = para.toString();

		// Matches "<a>", or "<a" followed by whitespace and attributes, so "<a href='x'>" is
		// removed but "<abbr>" is not; the link text stays.
		text = text.replaceAll("\\<a(\\s[^>]*)?>", "");
		text = text.replace("</a>", "");

		para.replaceWith(text);
	}

	public static void unbracketAndSort(JcCTextEditorPanel pTxt) {
		Paragraph para = Paragraph.of(pTxt);
		String text = para.toString();

		// Each parenthesised group, matched non-greedily, becomes a line break: "Snare
		// (abjuration) Catapult (transmutation)" yields "Snare" and "Catapult". Lines are trimmed,
		// but blank ones are kept and sorted with the rest.
		text = text.replaceAll("\\((.*?)\\)", "\n");

		String[] lines = JcUString.toLines(text);

		for (int i = 0; i < lines.length; i++)
			lines[i] = lines[i].trim();

		Arrays.sort(lines, (o1, o2) -> JcUObject.compareTo(o1, o2));

		String ret = JcStringBuilder.buildFromArray("\n", lines);
		para.replaceWith(ret);
	}

}
