/*
 * Reads the save header field by field in fixed stream order: ints, wide strings, a short, two
 * floats, a FileTime and the screenshot size. The reads are purely positional, so reordering any
 * field shifts every later value. SaveGameFile relies on the final two fields to size the
 * screenshot read.
 */
package jc.games.the_elder_scrolls.skyrim.saves.editor.frames;

import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

public class Header {
	/**
	 * File format version of ess file.
	 */
	public final int				version;
	public final int				saveNumber;
	public final String				playerName;
	public final int				playerLevel;
	public final String				playerLocation; //datatype is basically jcStringDeCoder_WString
	public final String				gameDate;//How to split it up?
	public final String				playerRaceEditorId;
	public final short				playerSex;
	public final float				playerCurXP;
	public final float				playerLevelUpXP;
	public final FileTime filetime;
	public final int				shotWidth;
	public final int				shotHeight;
	
	public Header(JcDataInput pIS) throws IOException {
		version=pIS.readInt();
		saveNumber = pIS.readInt();
		playerName=pIS.readWString();
		playerLevel= pIS.readInt();
		playerLocation=pIS.readWString();
		gameDate=pIS.readWString();
		playerRaceEditorId=pIS.readWString();
		playerSex=pIS.readShort();
		playerCurXP = pIS.readFloat();
		playerLevelUpXP= pIS.readFloat();
		filetime = new FileTime(pIS);
		// These two values multiplied by 3 give the number of screenshot bytes that follow the
		// header.
		shotWidth= pIS.readInt();
		shotHeight= pIS.readInt();
	}

}
