/*
 * Parses one table entry as a 3-byte value, a 9-byte string and four 16-bit values read back to
 * back, so each entry advances the stream by a fixed 20 bytes and entries can be read
 * consecutively.
 */
package jc.games.far_cry.far_cry_5.formats.fat2;

import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

public class FAT2Entry {

	public final long ZSize;
	public int Unknown;
	public final String Hash;
	public final int Size, Offset;
	public final int Unknown2;
	public final int Unknown3;

	public FAT2Entry(JcDataInput pDI) throws IOException {
		this.ZSize = pDI.readUINT24();
		this.Hash = pDI.readStringFixedLen(9);
		this.Size = pDI.readUINT16();
		this.Offset = pDI.readUINT16();
		this.Unknown2 = pDI.readUINT16();
		this.Unknown3 = pDI.readUINT16();

	}

	@Override
	public String toString() {
		return "FAT2Entry [ZSize=" + this.ZSize + ", Unknown=" + this.Unknown + ", Hash=" + this.Hash + ", Size=" + this.Size + ", Offset=" + this.Offset + "]";
	}


}
