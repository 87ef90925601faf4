/*
 * Holds a timestamp as two 32-bit halves, low half read first, kept unconverted.
 */
package jc.games.the_elder_scrolls.skyrim.saves.editor.frames;

import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

public class FileTime {

	public final int mLowDateTime;
	public final int mHighDateTime;

	public FileTime(JcDataInput pIS) throws IOException {
		mLowDateTime = pIS.readInt();
		mHighDateTime = pIS.readInt();
	}
}
