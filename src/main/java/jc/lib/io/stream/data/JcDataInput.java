package jc.lib.io.stream.data;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import jc.lib.math.conversion.byteorder.JcEByteOrder;

/**
 * Reads binary fields from a stream or, unbuffered, straight from a RandomAccessFile (whose own
 * file pointer is then the position).
 */
public class JcDataInput implements Closeable {

	private final DataInput			mInput;
	private final Closeable			mCloseable;
	private final RandomAccessFile	mRAF;
	private JcEByteOrder			mEndian;
	private long					mPosition;

	public JcDataInput(final InputStream pInputStream, final JcEByteOrder pEndian) {
		mInput = new DataInputStream(new BufferedInputStream(pInputStream));
		mCloseable = pInputStream;
		mRAF = null;
		mEndian = pEndian;
	}
	public JcDataInput(final RandomAccessFile pRAF) {
		mInput = pRAF;
		mCloseable = pRAF;
		mRAF = pRAF;
		mEndian = JcEByteOrder.LITTLE_ENDIAN;
	}

	public void setEndian(final JcEByteOrder pEndian) {
		mEndian = pEndian;
	}

	public long getPosition() throws IOException {
		return mRAF != null ? mRAF.getFilePointer() : mPosition;
	}

	public byte[] readBytes(final int pCount) throws IOException {
		final byte[] ret = new byte[pCount];
		mInput.readFully(ret);
		mPosition += pCount;
		return ret;
	}

	public void skipBytes(final int pCount) throws IOException {
		readBytes(pCount);
	}

	/**
	 * pBytes bytes in the current byte order, unsigned.
	 */
	private long readNumber(final int pBytes) throws IOException {
		final byte[] b = readBytes(pBytes);
		long ret = 0;
		for (int i = 0; i < pBytes; i++) {
			final int index = mEndian == JcEByteOrder.LITTLE_ENDIAN ? pBytes - 1 - i : i;
			ret = ret << 8 | (b[index] & 0xFF);
		}
		return ret;
	}

	public byte readByte() throws IOException {
		return (byte) readNumber(1);
	}
	public int readUINT8() throws IOException {
		return (int) readNumber(1);
	}
	public short readShort() throws IOException {
		return (short) readNumber(2);
	}
	public int readUINT16() throws IOException {
		return (int) readNumber(2);
	}
	public long readUINT24() throws IOException {
		return readNumber(3);
	}
	public int readInt() throws IOException {
		return (int) readNumber(4);
	}
	public long readUINT32() throws IOException {
		return readNumber(4);
	}
	public long readLong() throws IOException {
		return readNumber(8);
	}
	public float readFloat() throws IOException {
		return Float.intBitsToFloat(readInt());
	}
	public float readFLOAT32() throws IOException {
		return readFloat();
	}

	public int[] readInts(final int pCount) throws IOException {
		final int[] ret = new int[pCount];
		for (int i = 0; i < pCount; i++) {
			ret[i] = readInt();
		}
		return ret;
	}

	/**
	 * pLength bytes, one char per byte.
	 */
	public String readStringFixedLen(final int pLength) throws IOException {
		return new String(readBytes(pLength), StandardCharsets.ISO_8859_1);
	}
	/**
	 * pLength raw bytes, shown as text.
	 */
	public String readPacket(final int pLength) throws IOException {
		return readStringFixedLen(pLength);
	}
	/**
	 * Bethesda wstring: unsigned 16-bit length, then that many bytes.
	 */
	public String readWString() throws IOException {
		return readStringFixedLen(readUINT16());
	}
	public String[] readWStrings(final int pCount) throws IOException {
		final String[] ret = new String[pCount];
		for (int i = 0; i < pCount; i++) {
			ret[i] = readWString();
		}
		return ret;
	}

	@Override
	public void close() throws IOException {
		mCloseable.close();
	}

}
