package jc.games.the_elder_scrolls.skyrim.saves.editor.frames;

import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;
import jc.lib.lang.exception.notimplemented.JcXNotImplementedCaseException;

//fixme: Lazy or full parsing!
public class ChangeForm {

	public final RefId	formID; //of this change form
	public int			changeFlags; //indicates what kind of data is stored in the Change Form
	public final byte	type; //type of this from 0-3
	public final int	typeOfForm; //type of data this Change form exists for, see Form Types
	public final byte	version; //version of the change form system of the type. Not the current save version
	public final int	length1_raw;
	public final int	length2_compressed; //if compressed, the length of the data before decompression. Otherwise equal to length1_raw
	public final byte[] data; //the change forms data

	/**
	 * Reads pChangeFormCount forms back to back; a count of zero gives an empty array.
	 */
	public static ChangeForm[] read(JcDataInput pIS, int pChangeFormCount) throws IOException {
		final ChangeForm[] ret = new ChangeForm[pChangeFormCount];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = new ChangeForm(pIS);
		}
		return ret;
	}

	private ChangeForm(JcDataInput pIS) throws IOException {
		this.formID = new RefId(pIS);
		this.changeFlags = pIS.readInt();
		byte tempType = pIS.readByte();
		// The top two bits pick the length width. Without & 0xff a negative byte would shift to
		// -1. For example, 0xC5 gives type 3 and form type 5.
		this.type = (byte) ((tempType & 0xff) >> 6); // 0b11111111 >> 6 == 0b11;
		this.typeOfForm = tempType & 0b00111111;// Mask any leading bit out
		this.version = pIS.readByte();
		// Types 0, 1 and 2 read one-, two- or four-byte lengths, and the shorter ones are read
		// unsigned. Type 3 throws.
		switch (type) {
		case 0:
			this.length1_raw = pIS.readByte() & 0xff;
			this.length2_compressed = pIS.readByte() & 0xff;
			break;
		case 1:
			this.length1_raw = pIS.readShort() & 0xffff;
			this.length2_compressed = pIS.readShort() & 0xffff;
			break;
		case 2:
			this.length1_raw = pIS.readInt();
			this.length2_compressed = pIS.readInt();
			break;
		default:
			throw new JcXNotImplementedCaseException("type value " + type);
		}
		// data holds exactly length1_raw bytes as stored in the stream.
		this.data = pIS.readBytes(length1_raw);
	}

}
