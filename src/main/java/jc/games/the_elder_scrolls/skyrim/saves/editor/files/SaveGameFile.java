/*
 * Parses a save file strictly in stream order: signature, header, screenshot bytes, plugin list,
 * location table, the data tables and the trailing arrays. No offset is used for seeking, so each
 * field must be read in exactly this sequence. Counts taken from the location table decide how
 * many entries each table read consumes.
 */
package jc.games.the_elder_scrolls.skyrim.saves.editor.files;

import java.io.IOException;

import jc.games.the_elder_scrolls.skyrim.saves.editor.exceptions.FileFormatException;
import jc.games.the_elder_scrolls.skyrim.saves.editor.frames.ChangeForm;
import jc.games.the_elder_scrolls.skyrim.saves.editor.frames.FileLocationTable;
import jc.games.the_elder_scrolls.skyrim.saves.editor.frames.GlobalData;
import jc.games.the_elder_scrolls.skyrim.saves.editor.frames.Header;
import jc.games.the_elder_scrolls.skyrim.saves.editor.frames.PluginInfo;
import jc.games.the_elder_scrolls.skyrim.saves.editor.frames.Unknown3Table;
import jc.lib.io.stream.data.JcDataInput;

public class SaveGameFile {
	public final String			check;
	public final int			headerSize;
	public final Header			header;
	public final Object			screenshotData;
	public final byte			formVersion;
	public final int			pluginInfoSize;
	public final PluginInfo		pluginInfo;
	public final FileLocationTable fileLocationTable;
	public final GlobalData[] globalDataTable1;
	public final GlobalData[] globalDataTable2;
	public final ChangeForm[] changeForms;
	public final GlobalData[] globalDataTable3;
	public final int			formIDArrayCount;
	public final int[]			formIDArray;
	public final int			visitedWorldspaceArrayCount;
	public final int[]			visitedWorldspaceArray;
	public final int			unknown3TableSize;
	public final Unknown3Table	unknown3Table;

	public SaveGameFile(JcDataInput pIS) throws IOException {
		check = pIS.readStringFixedLen(13);
		// A mismatch throws here, before anything past the 13 signature bytes is consumed.
		if (!"TESV_SAVEGAME".equals(check)) throw new FileFormatException();
		headerSize = pIS.readInt();
		this.header = new Header(pIS);
		// The size comes from the header just parsed, 3 bytes per pixel; for example 320 by 192
		// gives 184320 bytes.
		this.screenshotData =pIS.readBytes(3*header.shotWidth*header.shotHeight);
		this.formVersion=pIS.readByte();
		
		this.pluginInfoSize =pIS.readInt();
		this.pluginInfo=new PluginInfo(pIS);
		this.fileLocationTable = new FileLocationTable(pIS);
		// The four table reads must stay in this order because each one starts where the previous
		// one stopped.
		this.globalDataTable1 = GlobalData.read(pIS, fileLocationTable.globalDataTable1Count);
		this.globalDataTable2 = GlobalData.read(pIS, fileLocationTable.globalDataTable2Count);
		this.changeForms = ChangeForm.read(pIS, fileLocationTable.changeFormCount);
		this.globalDataTable3 = GlobalData.read(pIS, fileLocationTable.globalDataTable3Count);
		
		// Each array is a 32-bit count followed by that many 32-bit ints.
		this.formIDArrayCount = pIS.readInt();
		this.formIDArray = pIS.readInts(formIDArrayCount);
		this.visitedWorldspaceArrayCount = pIS.readInt();
		this.visitedWorldspaceArray = pIS.readInts(visitedWorldspaceArrayCount);
				
		this.unknown3TableSize=pIS.readInt();//sic: This is an assumption and not yet verified
		this.unknown3Table = new Unknown3Table(pIS);
	}

}
