/*
 * Dumps the layout of a little-endian .fat table to standard output. readFile lets FATHeader
 * consume the header, skips 8 bytes, then builds one FAT2Entry per TotalFiles, printing the stream
 * position around each step. Every constructor reads straight from the shared JcDataInput, so
 * these steps must run in this order, and a changed field width in either class shifts every later
 * read.
 */
package jc.games.far_cry.far_cry_5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import jc.games.far_cry.far_cry_5.formats.FATHeader;
import jc.games.far_cry.far_cry_5.formats.fat2.FAT2Entry;
import jc.lib.io.stream.data.JcDataInput;
import jc.lib.math.conversion.byteorder.JcEByteOrder;

public class FarCry5Patcher {

	public static void main(String[] args) throws IOException {
		
		readFile(new File("C:\\Users\\someuser\\Downloads\\patch_german_feminine.fat"));
		System.exit(0);
		
		final ArrayList<File> files = new ArrayList<>();
		files.add(new File("D:\\_steam\\Steam\\SteamApps\\common\\FarCry5\\data_final\\pc\\patch_japanese_feminine.fat"));
		files.add(new File("D:\\_steam\\Steam\\SteamApps\\common\\FarCry5\\data_final\\pc\\patch_english_feminine.fat"));
		files.add(new File("D:\\_steam\\Steam\\SteamApps\\common\\FarCry5\\data_final\\pc\\patch.fat"));
		
		final File dir = new File("D:\\_steam\\Steam\\SteamApps\\common\\FarCry5\\data_final\\pc\\");
		
		for (final File file : dir.listFiles()) {
			if (file.getName().endsWith(".fat")) {
				
				readFile(file);
				
			}
		}
	}

	private static void readFile(File pFile) throws FileNotFoundException, IOException {
		System.out.println("Reading file "+pFile);
		// Try-with-resources closes both streams even when a read throws, so OK is printed only
		// after a full, successful pass.
		try (FileInputStream fis = new FileInputStream(pFile);
				JcDataInput di = new JcDataInput(fis, JcEByteOrder.LITTLE_ENDIAN);) {
			
			final FATHeader fh = new FATHeader(di);
			
			System.out.println("\tHeader: "+fh);

			System.out.println("\tPos: "+di.getPosition());
			
			// After the 32-byte header (4+2+2+12+4+8), this skip puts the first entry at position
			// 40.
			di.skipBytes(8); // skip 8 unknown bytes
			System.out.println("\tPos: "+di.getPosition());
			
			for (int i=0; i<fh.TotalFiles; i++) {
				System.out.println("\t\tIndex: "+i);
				System.out.println("\t\tPos: "+di.getPosition());
				
				final FAT2Entry fe = new FAT2Entry(di);
				System.out.println("\t\tEntry #"+i+":\t"+fe);
				System.out.println("\t\tPos: "+di.getPosition());
				System.out.println();
			}
		}
		System.out.println("OK");
		
	}
	
	
}
