/*
 * Holds three consecutive raw bytes, kept separate in read order without being combined.
 */
package jc.games.the_elder_scrolls.skyrim.saves.editor.frames;

import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

//fixme: Lazy?
public class RefId {
	public final byte byte1, byte2, byte3;
	public RefId(JcDataInput pIS) throws IOException {
		this.byte1 = pIS.readByte();
		this.byte2 = pIS.readByte();
		this.byte3 = pIS.readByte();
	}

}
