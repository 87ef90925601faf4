/*
 * Parses a save stream into immutable fields in one pass, reading each section in the exact order
 * it sits in the stream, so moving or skipping any read shifts every later one. The 12-character
 * tag is checked first, and any mismatch throws FileFormatException. The header supplies the
 * screenshot dimensions and the file location table supplies the four table counts, so each must
 * be read before the sections sized from them.
 */
package jc.games.fallout.fallout4.saves.editor.files;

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

	public final String									check;
	public final int									headerSize;
	public final Header									header;
	public final Object									screenshotData;
	public final byte									formVersion;
	public final int									pluginInfoSize;
	public final PluginInfo								pluginInfo;
	public final FileLocationTable						fileLocationTable;
	public final GlobalData[]							globalDataTable1;
	public final GlobalData[]							globalDataTable2;
	public final ChangeForm[]							changeForms;
	public final GlobalData[]							globalDataTable3;
	public final int									formIDArrayCount;
	public final int[]									formIDArray;
	public final int									visitedWorldspaceArrayCount;
	public final int[]									visitedWorldspaceArray;
	public final int									unknown3TableSize;
	public final Unknown3Table							unknown3Table;

	public SaveGameFile(JcDataInput pIS) throws IOException {
		this.check = pIS.readStringFixedLen(12); // "FO4_SAVEGAME"

		if (!"FO4_SAVEGAME".equals(this.check)) {
			throw new FileFormatException();
		}
		this.headerSize = pIS.readInt();
		this.header = new Header(pIS);
		// Three bytes per pixel. The 3L makes the product a long, so a huge size such as 3 × 40000
		// × 40000 = 4,800,000,000 reaches checkedSize and is rejected instead of wrapping to a
		// wrong int.
		this.screenshotData = pIS.readBytes(checkedSize(3L * this.header.shotWidth * this.header.shotHeight));
		this.formVersion = pIS.readByte();
		this.pluginInfoSize = pIS.readInt();
		this.pluginInfo = new PluginInfo(pIS);
		this.fileLocationTable = new FileLocationTable(pIS);
		this.globalDataTable1 = GlobalData.read(pIS, this.fileLocationTable.globalDataTable1Count);
		this.globalDataTable2 = GlobalData.read(pIS, this.fileLocationTable.globalDataTable2Count);
		this.changeForms = ChangeForm.read(pIS, this.fileLocationTable.changeFormCount);
		this.globalDataTable3 = GlobalData.read(pIS, this.fileLocationTable.globalDataTable3Count);
		// A negative count from readInt, e.g. -1, is rejected here before it reaches readInts; the
		// same holds for the worldspace count below.
		this.formIDArrayCount = checkedSize(pIS.readInt());
		this.formIDArray = pIS.readInts(this.formIDArrayCount);
		this.visitedWorldspaceArrayCount = checkedSize(pIS.readInt());
		this.visitedWorldspaceArray = pIS.readInts(this.visitedWorldspaceArrayCount);
		this.unknown3TableSize = pIS.readInt();
		this.unknown3Table = new Unknown3Table(pIS);
	}

	/**
	 * Accepts only 0 to Integer.MAX_VALUE and narrows the value to int; anything outside that
	 * range throws FileFormatException.
	 */
	private static int checkedSize(final long pSize) throws IOException {
		if (pSize < 0 || pSize > Integer.MAX_VALUE) {
			throw new FileFormatException();
		}
		return (int) pSize;
	}

}
