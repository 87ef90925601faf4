/*
 * Inspects a game save file at a fixed path in two passes. The first pass prints the unsigned
 * little-endian 32-bit value that starts at each of the first 100 byte offsets. The second pass
 * reads header fields one after another from a little-endian JcDataInput and pulls the embedded
 * screenshot out through SaveGameImage. It saves that screenshot as JPEG, shows it in a maximised
 * window, then continues with version and plugin fields from the same stream.
 */
package jc.games.fallout.fallout4.saves.editor;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import jc.games.fallout.fallout4.saves.editor.frames.SaveGameImage;
import jc.lib.gui.JcUWindow;
import jc.lib.gui.panel.JcCImagePanel;
import jc.lib.io.stream.data.JcDataInput;
import jc.lib.math.conversion.JcConverter;
import jc.lib.math.conversion.byteorder.JcEByteOrder;

public class FO4Editor
{
	private final static String fileName = "C:\\Users\\exampleuser\\Documents\\My Games\\Fallout4\\Saves\\Autosave1_00000000S4A617943_Commonwealth_042245_20170920171203_191_2.fos";
	private final static File file = new File(fileName);

	public static void main(String[] args) throws FileNotFoundException, IOException
	{
		runManipulation();

		runTest();
	}

	private static void runManipulation() throws IOException
	{
		final RandomAccessFile f = new RandomAccessFile(file, "rw");
		final int MAX_POS = 100;
		// Windows overlap: offset 0 reads bytes 0 to 3 and offset 1 reads bytes 1 to 4, so the
		// file needs at least 103 bytes or readFully throws EOFException.
		for (int pos = 0; pos < MAX_POS; pos++)
		{
			final byte[] buf = new byte[4];
			f.seek(pos);
			f.readFully(buf);
			final long value = JcConverter.LittleEndianConverter.toUInt(buf);
			System.out.println("Pos:\t" + pos + "\t\tValue:\t" + value);
		}
		f.seek(30);
	}

	private static void runTest() throws FileNotFoundException, IOException
	{
		try (FileInputStream fis = new FileInputStream(file))
		{
			try (JcDataInput jis = new JcDataInput(fis, JcEByteOrder.LITTLE_ENDIAN))
			{
				// Each read consumes bytes in file order, so reordering or dropping one field
				// shifts every field after it.
				System.out.println("MagicID\t" + jis.readPacket(12).toString());
				System.out.println("Header Size\t" + jis.readUINT32());
				System.out.println("Engine Version\t" + jis.readUINT32());
				System.out.println("Save Number\t" + jis.readUINT32());
				System.out.println("Character Name\t" + jis.readWString());
				System.out.println("Character Level\t" + jis.readUINT32());
				System.out.println("Character Location\t" + jis.readWString());
				System.out.println("Play Time\t" + jis.readWString());
				System.out.println("Character Race\t" + jis.readWString());
				System.out.println("Character Sex\t" + jis.readUINT16());
				System.out.println("Current Character Experience\t" + jis.readFLOAT32());
				System.out.println("Required Experience\t" + jis.readFLOAT32());
				System.out.println("Filetime\t" + jis.readLong());

				// The image is built from the same stream, so the reads below start wherever it
				// leaves the stream.
				final SaveGameImage img = new SaveGameImage(jis);
				System.out.println("Image\t" + img);

				ImageIO.write(img.getImage(), "JPEG", new File("D:\\Fallout4.jpg"));

				JFrame f = new JFrame();
				f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				JcUWindow.activate_CloseOnEscape(f);
				JcCImagePanel ip = new JcCImagePanel();
				ip.setImage(img.getImage());
				ip.setFitImageMode(JcCImagePanel.FitImageMode.ZOOM);
				f.repaint();
				f.setLayout(new BorderLayout());
				f.add(ip);
				// The window opens while parsing goes on, and closing it only disposes the window.
				f.setVisible(true);
				f.setExtendedState(JFrame.MAXIMIZED_BOTH);
				f.setTitle(img.toString());

				System.out.println("Format Version\t" + jis.readUINT8());
				System.out.println("Game Version\t" + jis.readWString());
				System.out.println("Plugin Info Size\t" + jis.readUINT32());
				// The count is one unsigned byte, so at most 255 plugin names are read.
				final int pluginCount = jis.readUINT8();
				System.out.println("Plugins Count\t" + pluginCount);
				final String plugins[] = jis.readWStrings(pluginCount);
				System.out.println("Plugins\t" + Arrays.toString(plugins));
				System.out.println("Plugins:");
				for (int i = 0; i < plugins.length; i++)
					System.out.println("\t" + plugins[i]);
			}
		}
	}

}
