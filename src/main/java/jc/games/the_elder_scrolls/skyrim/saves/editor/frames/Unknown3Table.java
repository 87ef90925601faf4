/*
 * Reads a 32-bit count followed by that many wide strings, keeping both as read.
 */
package jc.games.the_elder_scrolls.skyrim.saves.editor.frames;

import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

public class Unknown3Table {
	public final int		count;
	public final String[]	unknown; //sic ???? unknown Definition

	public Unknown3Table(JcDataInput pIS) throws IOException {
		this.count = pIS.readInt();
		this.unknown = pIS.readWStrings(this.count);
	}

}
