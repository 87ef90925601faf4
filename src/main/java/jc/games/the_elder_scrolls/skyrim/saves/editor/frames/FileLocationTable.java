/*
 * Reads a fixed 100-byte block: ten 32-bit ints, then 60 trailing bytes. SaveGameFile uses the
 * four count fields to size its table reads. It stores the offsets but never uses them to position
 * the stream.
 */
package jc.games.the_elder_scrolls.skyrim.saves.editor.frames;

import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

public class FileLocationTable {
	public final int	formIDArrayCountOffset;
	public final int	unknownTable3Offset;
	public final int	globalDataTable1Offset;
	public final int	globalDataTable2Offset;
	public final int	changeFormsOffset;
	public final int	globalDataTable3Offset;
	public final int	globalDataTable1Count; //globalData1Count
	public final int	globalDataTable2Count; //globalData2Count
	public final int	globalDataTable3Count; //globalData3Count
	public final int	changeFormCount;
	public final byte[] unused;

	public FileLocationTable(JcDataInput pIS) throws IOException {
		this.formIDArrayCountOffset = pIS.readInt();
		this.unknownTable3Offset = pIS.readInt();
		this.globalDataTable1Offset = pIS.readInt();
		this.globalDataTable2Offset = pIS.readInt();
		this.changeFormsOffset = pIS.readInt();
		this.globalDataTable3Offset = pIS.readInt();
		this.globalDataTable1Count = pIS.readInt();
		this.globalDataTable2Count = pIS.readInt();
		this.globalDataTable3Count = pIS.readInt();
		this.changeFormCount = pIS.readInt();
		// Consuming these 60 bytes leaves the stream at the first global data entry that
		// SaveGameFile reads next.
		this.unused = pIS.readBytes(60);
	}

}
