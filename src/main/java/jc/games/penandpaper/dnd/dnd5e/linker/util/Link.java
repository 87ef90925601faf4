package jc.games.penandpaper.dnd.dnd5e.linker.util;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

/**
 * A title defined by "&lt;a id='id'&gt;title&lt;/a&gt;" in one or more files.
 */
public class Link implements Comparable<Link> {
	public final String mTitle;
	/** position of one occurrence ("&lt;a id='" and "&lt;/a&gt;"), -1 if none */
	public final int mPosStart;
	public final int mPosEnd;
	/** defining file -> anchor id, first id per file kept */
	private final LinkedHashMap<File, String> mFiles = new LinkedHashMap<>();
	private int mReplacements = 0;

	/**
	 * A Link without a position, for a title known only by name.
	 */
	public Link(final String pTitle) {
		this(pTitle, -1, -1);
	}

	public Link(final String pTitle, final int pPosStart, final int pPosEnd) {
		mTitle = pTitle;
		mPosStart = pPosStart;
		mPosEnd = pPosEnd;
	}

	public void addFile(final File pFile, final String pId) {
		// A later id for the same file is ignored, so links always point to that file's first
		// anchor.
		mFiles.putIfAbsent(pFile, pId);
	}

	public void addReplacements(final int pCount) {
		mReplacements += pCount;
	}

	public int getReplacements() {
		return mReplacements;
	}

	/**
	 * Link markup for use in pFromFile: to the anchor in pFromFile itself if it defines this title,
	 * else to the first defining file, relative to pFromFile's folder.
	 */
	public String createProperLink(final File pFromFile) {
		String id = mFiles.get(pFromFile);
		String href = "#" + id;
		// href first gets "#null" when this file lacks the title; it is rebuilt below in that
		// case.
		if (id == null) {
			// Needs at least one addFile call first, else next() throws NoSuchElementException.
			final Entry<File, String> first = mFiles.entrySet().iterator().next();
			href = "#" + first.getValue();
			// A null file gives a same-page link "#id".
			if (first.getKey() != null) {
				// Relative to the folder of pFromFile: from a/x.html to a/b/y.html this gives
				// "b/y.html".
				final String path = pFromFile.getAbsoluteFile().getParentFile().toPath().relativize(first.getKey().getAbsoluteFile().toPath()).toString();
				// Replaces the OS path separator with '/' for use in a URL.
				href = path.replace(File.separatorChar, '/') + href;
			}
		}
		return "<a href='" + href + "'>" + mTitle + "</a>";
	}

	@Override
	public int compareTo(final Link pOther) {
		// Links with equal titles compare as 0.
		return mTitle.compareTo(pOther.mTitle);
	}

	@Override
	public String toString() {
		return mTitle;
	}

}
