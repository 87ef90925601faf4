package jc.games.the_elder_scrolls.skyrim.saves.editor.files;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import jc.games.the_elder_scrolls.skyrim.saves.editor.exceptions.FileFormatException;
import jc.lib.io.stream.data.JcDataInput;
import jc.lib.lang.exception.notimplemented.JcXNotImplementedCaseException;
import jc.lib.math.conversion.byteorder.JcEByteOrder;

class SaveGameFileTest {

	/** A save with a 2x1 shot, one global data entry and one change form per given length type. */
	private static byte[] save(final String pMagic, final int... pTypes) {
		// 1000 bytes holds about three 200-byte change forms plus the rest; more would overflow
		// the buffer.
		final ByteBuffer b = ByteBuffer.allocate(1000).order(ByteOrder.LITTLE_ENDIAN);
		b.put(pMagic.getBytes()).putInt(0).putInt(9).putInt(1);
		ws(b, "Dovah");
		b.putInt(3);
		ws(b, "Whiterun");
		ws(b, "day");
		ws(b, "Nord");
		b.putShort((short) 1).putFloat(1.5f).putFloat(2).putLong(0).putInt(2).putInt(1).put(new byte[6]).put((byte) 74).putInt(0).put((byte) 2);
		ws(b, "Skyrim.esm");
		ws(b, "Update.esm");
		b.put(new byte[24]).putInt(1).putInt(0).putInt(0).putInt(pTypes.length).put(new byte[60]);
		b.putInt(1001).putInt(2).put(new byte[] { 7, 8 });
		for (final int type : pTypes) {
			// The flags byte carries the length type in its top two bits and form type 5 in the
			// low six; type 2 gives 2<<6|5 = 133. The length type sets the width of the two
			// lengths: 1, 2 or 4 bytes.
			b.put(new byte[] { 1, 2, 3 }).putInt(0).put((byte) (type << 6 | 5)).put((byte) 1);
			if (type == 0) b.put((byte) 200).put((byte) 200);
			if (type == 1) b.putShort((short) 200).putShort((short) 200);
			if (type >= 2) b.putInt(200).putInt(200);
			b.put(new byte[200]);
		}
		// One form ID (42), then a table holding the single string "x".
		b.putInt(1).putInt(42).putInt(0).putInt(0).putInt(1);
		ws(b, "x");
		// Trims the unused buffer tail, so the parser's end position can be compared with the
		// length.
		return Arrays.copyOf(b.array(), b.position());
	}

	private static void ws(final ByteBuffer pB, final String pS) {
		// A 16-bit little-endian length, then the bytes in the default charset. The length counts
		// chars, so it matches the byte count only for ASCII.
		pB.putShort((short) pS.length()).put(pS.getBytes());
	}

	private static JcDataInput in(final byte[] pBytes) {
		return new JcDataInput(new ByteArrayInputStream(pBytes), JcEByteOrder.LITTLE_ENDIAN);
	}

	@Test
	void parsesWholeSave() throws Exception {
		final byte[] bytes = save("TESV_SAVEGAME", 0, 1, 2);
		final JcDataInput di = in(bytes);
		final SaveGameFile s = new SaveGameFile(di);
		assertEquals("Dovah", s.header.playerName);
		assertEquals(1.5f, s.header.playerCurXP);
		assertArrayEquals(new String[] { "Skyrim.esm", "Update.esm" }, s.pluginInfo.plugins);
		assertEquals(3, s.changeForms.length); // read after the plugin list
		for (int i = 0; i < 3; i++) {
			assertEquals(i, s.changeForms[i].type);
			assertEquals(5, s.changeForms[i].typeOfForm);
			assertEquals(200, s.changeForms[i].data.length);
		}
		assertArrayEquals(new int[] { 42 }, s.formIDArray);
		assertArrayEquals(new String[] { "x" }, s.unknown3Table.unknown);
		// The parser must consume every byte and nothing more.
		assertEquals(bytes.length, di.getPosition());
	}

	@Test
	void rejectsWrongMagicAndChangeFormType3() throws Exception {
		final byte[] fo4 = save("FO4_SAVEGAME", 0);
		assertThrows(FileFormatException.class, () -> new SaveGameFile(in(fo4)));
		// The same bytes, differing only in the magic, are accepted by the Fallout 4 parser.
		assertEquals(1, new jc.games.fallout.fallout4.saves.editor.files.SaveGameFile(in(fo4)).changeForms.length);
		// Length type 3 has no case and raises JcXNotImplementedCaseException.
		assertThrows(JcXNotImplementedCaseException.class, () -> new SaveGameFile(in(save("TESV_SAVEGAME", 3))));
	}

}
