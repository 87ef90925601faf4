/*
 * Turns plain mentions of anchored titles in a set of HTML pages into links. The first argument is
 * the source directory; the optional second is the output directory, which defaults to "linked"
 * beside the source. main first collects every "<a id='…'>Title</a>" from all source pages into a
 * map keyed by title. It then rewrites each page once per title, longest title first, and writes
 * the result to the output directory. Progress is shown in a window and the replacement counts are
 * printed. totalReplacements and sLocationsAkku are static and shared by every pass, so the passes
 * run one after another.
 */
package jc.games.penandpaper.dnd.dnd5e.linker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

import jc.games.penandpaper.dnd.dnd5e.linker.util.Link;
import jc.games.penandpaper.dnd.dnd5e.linker.util.Progress;
import jc.games.penandpaper.dnd.dnd5e.linker.util.UFileFinder;
import jc.lib.collection.list.JcList_int;
import jc.lib.gui.JcUGui;
import jc.lib.gui.window.JcGProgressWindow;
import jc.lib.lang.JcUFile;
import jc.lib.lang.app.JcAppVersion;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.string.JcTextReplacer;
import jc.lib.lang.string.JcUString;
import lombok.SneakyThrows;

public class DnD5e_Linker {
	static {
		JcUGui.setSystemLookAndFeel();
		JcUApp.init("JC DND 5e Handbook Linker", new JcAppVersion(0, 0, 1, JcAppVersion.ReleaseState.ALPHA), LocalDate.of(2018, 12, 12));
	}

	private static int totalReplacements = 0;

	public static void main(String[] args) throws UnsupportedEncodingException, FileNotFoundException, IOException {
		//1. read all source-htmls and aggregate set of links
		//2. create target directory and process all source-htmls into target-directory with link-replacement

		if (args.length < 1) throw new IllegalArgumentException("Must specify a source path!");

		File sourceDir = new File(args[0]);
		File sinkDir;

		if (!sourceDir.exists()) throw new IllegalArgumentException("Target path does not exist: " + sourceDir);

		sinkDir = args.length >= 2 ? new File(args[1]) : new File(sourceDir.getParent(), "linked");

		JcUFile.createDirectoryEnsureExists(sinkDir);
		ArrayList<File> htmlFilesToRead = UFileFinder.getHtmlFilesToRead(sourceDir);
		HashMap<String, Link> links = readLinks(htmlFilesToRead);
		ArrayList<File> htmlFilesToWrite = UFileFinder.getHtmlFilesToWrite(sourceDir, sinkDir);
		ArrayList<Link> linksSortedByLength = new ArrayList<>(links.values());
		// Longer titles go first. A shorter title inside a longer one, such as "Missile" in "Magic
		// Missile", then falls inside the link already made and is skipped by replaceNonlinkTexts.
		linksSortedByLength.sort((l1, l2) -> l2.mTitle.length() - l1.mTitle.length());
		copyReplaceHtmlFiles(htmlFilesToWrite, linksSortedByLength, sinkDir);
	}

	private static HashMap<String, Link> readLinks(ArrayList<File> pHtmlFiles) throws UnsupportedEncodingException,
			FileNotFoundException, IOException {
		System.out.println("Finding links...");
		HashMap<String, Link> links = new HashMap<>();
		for (File file : pHtmlFiles) {
			System.out.println("	" + file);
			accumulateLinks(links, file);
		}
		System.out.println("	" + links.size() + " found.");
		return links;
	}

	private static void accumulateLinks(HashMap<String, Link> rLinks, File pFile) throws UnsupportedEncodingException,
			FileNotFoundException, IOException {
		String text = JcUFile.readString(pFile);
		final String START = "<a id='";
		final String MID = "'>";
		final String END = "</a>";
		accumulateLinks(rLinks, text, pFile, null, START, MID, END);
	}

	/**
	 * A reusable buffer of match positions, cleared at the start of each replaceNonlinkTexts call.
	 */
	private final static JcList_int sLocationsAkku = new JcList_int();

	/**
	 * Scans for START, MID, END triples. Each search continues from the last END, and the scan
	 * stops at the first incomplete triple. Titles are the map keys, so the same title in several
	 * files shares one Link. pLinkList, when given, also gets one positioned Link per occurrence.
	 */
	public static void accumulateLinks(
			HashMap<String, Link> rLinks,
			String pText,
			File pFile,
			ArrayList<Link> pLinkList,
			final String START,
			final String MID,
			final String END) {
		//<a id="main">Main</a>
		//<a id="Table%20of%20Contents">Table of Contents</a>
		//<a id='Chapter%204:%20Personality%20and%20Background'>Chapter 4: Personality and Background</a>
		int posStart = 0;
		int posMid = 0;
		int posEnd = 0;
		while (true) {
			posStart = pText.indexOf(START, posEnd);
			if (posStart < 0) break;
			posMid = pText.indexOf(MID, posStart);
			if (posMid < 0) break;
			posEnd = pText.indexOf(END, posMid);
			if (posEnd < 0) break;
			String id = pText.substring(posStart + START.length(), posMid);
			String title = pText.substring(posMid + MID.length(), posEnd);
			Link oldLink = rLinks.get(title);
			if (oldLink == null) {
				oldLink = new Link(title);
				oldLink.addFile(pFile, id);
				rLinks.put(title, oldLink);
			}
			if (pFile != null) oldLink.addFile(pFile, id);
			if (pLinkList != null) {
				Link l = new Link(title, posStart, posEnd);
				l.addFile(pFile, id);
				pLinkList.add(l);
			}
		}
	}

	@SneakyThrows
	private static void copyReplaceHtmlFiles(ArrayList<File> pHtmlFiles, ArrayList<Link> pLinksSortedByLength, File pSinkDir)
			throws UnsupportedEncodingException, FileNotFoundException, IOException {
		JcUFile.ensureExistsAndIsDir(pSinkDir);
		totalReplacements = 0;
		try (JcGProgressWindow progressWindow = new JcGProgressWindow("JC Dnd5e Linker", null, false)) {
			long allFilesSize = 0;
			for (File file : pHtmlFiles)
				allFilesSize += file.length();
			// The total is bytes times links, and each link pass adds the file's length, so the
			// last pass reaches 100 percent.
			Progress prog = new Progress(allFilesSize * pLinksSortedByLength.size());
			for (File file : pHtmlFiles) {
				copyReplaceHtmlFile(file, pLinksSortedByLength, pSinkDir, progressWindow, prog);
			}
		}
		// The TreeSet orders the report by Link's own comparison, not by length.
		TreeSet<Link> sortedLinks = new TreeSet<>(pLinksSortedByLength);
		System.out.println("Links:");
		for (Link link : sortedLinks)
			if (link.getReplacements() > 0) System.out.println("	" + link.getReplacements() + "	" + link.mTitle);
		System.out.println("Not-linked Links:");
		for (Link link : sortedLinks)
			if (link.getReplacements() < 1) System.out.print(link.mTitle + ", ");
		System.out.println();
		System.out.println("	" + totalReplacements + "	TOTAL");
	}

	private static void copyReplaceHtmlFile(
			File pHtmlFile,
			ArrayList<Link> pLinksSortedByLength,
			File pSinkDir,
			JcGProgressWindow pProgressWindow,
			Progress pProg) throws UnsupportedEncodingException, FileNotFoundException, IOException {
		File outDir = new File(pHtmlFile.getParentFile().getParentFile(), "linked");
		outDir.mkdirs();
		File out = new File(pSinkDir, pHtmlFile.getName());
		System.out.println("Writing file " + out);
		String text = JcUFile.readString(pHtmlFile);
		int nlCounter = 0;
		int localReplacements = 0;
		char[] haystackChars = text.toCharArray();
		for (Link link : pLinksSortedByLength) {
			// Each pass works on the text left by the previous one, so later, shorter titles see
			// the links already inserted.
			Stats stats = replaceNonlinkTexts(pHtmlFile, text, haystackChars, link);
			text = stats.text;
			localReplacements += stats.replacements;
			totalReplacements += stats.replacements;
			link.addReplacements(stats.replacements);
			pProg.incDone(pHtmlFile.length());
			pProgressWindow.update(pProg.getPercentDone(), pHtmlFile.getName());
			System.out.print(".");
			if (++nlCounter > 150) {
				nlCounter = 0;
				System.out.println();
			}
		}
		JcUFile.writeString(out, text);
		// The output keeps the source file's modification time.
		out.setLastModified(pHtmlFile.lastModified());
		System.out.println("\n	" + localReplacements + "	local");
		System.out.println("	OK");
	}

	private static Stats replaceNonlinkTexts(File pHtmlFile, String pText, char[] pHaystackChars, Link pNeedle) {
		Stats ret = new Stats();//important: prevent linking links!
		// The characters are taken from pText rather than pHaystackChars because the text changes
		// after every pass.
		char[] haystackChars = pText.toCharArray();

		String title = pNeedle.mTitle;
		String searchTitle = pNeedle.mTitle.toLowerCase();
		if (!title.toLowerCase().equals(searchTitle)) System.out.println("DIFF: '" + title + "' vs '" + searchTitle + "'");

		sLocationsAkku.removeAllItems();
		JcUString.findLocations(sLocationsAkku, haystackChars, searchTitle);

		// Matches before the content marker, such as inside the table of contents, are marked -1
		// in the loop below.
		int posStart = JcUString.findAfter(haystackChars, 0, "<!-- CONTENT -->", false);
		for (int i = 0; i < sLocationsAkku.getItemCount(); i++) {
			int position = sLocationsAkku.getItem(i);
			if (position < posStart) {
				sLocationsAkku.setItem(i, -1);
				continue;
			}
			// The nearest "<a " before the match is found, and if its "</a>" comes after the
			// match, the match lies inside a link and is dropped. A link that closed before the
			// match leaves it in place.
			int posLinkBefore = JcUString.findBefore(haystackChars, position, "<a ", false);
			if (posLinkBefore >= 0) {
				int posLinkendBetween = JcUString.findAfter(haystackChars, posLinkBefore, "</a>", false);
				if (position < posLinkendBetween) sLocationsAkku.setItem(i, -1);
			}
		}

		String properLink = pNeedle.createProperLink(pHtmlFile);
		JcTextReplacer textReplacer = new JcTextReplacer(haystackChars);
		ret.replacements += textReplacer.replace(searchTitle, properLink, sLocationsAkku);
		ret.text = textReplacer.toString();
		return ret;
	}

	/**
	 * Carries one pass's rewritten text and its replacement count back to copyReplaceHtmlFile.
	 */
	private static class Stats {
		String text;
		int replacements;

		public Stats() {}
	}

}
