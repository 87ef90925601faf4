/*
 * Parses a 10-byte entry from a ByteBuffer: a 4-byte hash decoded with the platform default
 * charset, then three shorts in the buffer's byte order, advancing its position by 10.
 */
package jc.games.far_cry.far_cry_5.formats.fat3;

import java.nio.ByteBuffer;

public class FAT3Entry {

	public final String Hash;
	public final short Size, ZSize, Offset;
	
	public FAT3Entry(ByteBuffer pBB) {
		final byte[] bb = new byte[4];
		pBB.get(bb);
		this.Hash = new String(bb);
		this.Size = pBB.getShort();
		this.ZSize = pBB.getShort();
		this.Offset = pBB.getShort();
	}

	@Override
	public String toString() {
		return "FATEntry2 [Hash=" + this.Hash + ", Size=" + Size + ", ZSize=" + this.ZSize + ", Offset=" + this.Offset +"]";
	}

	
}
