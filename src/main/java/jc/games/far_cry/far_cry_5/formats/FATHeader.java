/*
 * Reads a fixed table header field by field from a JcDataInput, in declaration order, and exposes
 * the values as public final fields; toString leaves out Unknown2 and Unknown3.
 */
package jc.games.far_cry.far_cry_5.formats;

import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

public class FATHeader {

	public final String ID;
	public final int Version, Unknown;
	public final String Unknown2;
	public final long TotalFiles;
	public final String Unknown3;

	public FATHeader(JcDataInput pDI) throws IOException {
		this.ID = pDI.readStringFixedLen(4);
		this.Version = pDI.readUINT16();
		this.Unknown = pDI.readUINT16();
		this.Unknown2 = pDI.readStringFixedLen(12);
		// Debug output of the offset at which TotalFiles is read.
		System.out.println("POS: " + pDI.getPosition());
		this.TotalFiles = pDI.readUINT32();
		this.Unknown3 = pDI.readStringFixedLen(8);
	}

	@Override
	public String toString() {
		return "FATHeader [ID=" + this.ID + ", Version=" + this.Version + ", Unknown=" + this.Unknown + ", TotalFiles=" + this.TotalFiles + "]";
	}

}
