package jc.games.the_elder_scrolls.skyrim.saves.editor.frames;

import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

// Fixme: Lazy Parsing?
public class GlobalData {

	public final int	type;

	public final int	length;	//Der Hintergrund dieses Feldes ist mir noch nicht klar. Haltet aber den Wert length des globalen Datenelements fest.

	public final byte[] data;

	/**
	 * Reads pCount entries in sequence.
	 */
	public static GlobalData[] read(JcDataInput pIS, int pCount) throws IOException {
		final GlobalData[] ret = new GlobalData[pCount];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = new GlobalData(pIS);
		}
		return ret;
	}

	private GlobalData(JcDataInput pIS) throws IOException {
		this.type = pIS.readInt();
		this.length = pIS.readInt();
		// length is the byte count of the payload that follows.
		this.data = pIS.readBytes(length);
	}

}
