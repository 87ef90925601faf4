/*
 * Scans a file for a fixed set of candidate integers by trying every combination of read width
 * (16, 32, 64 or 24 bits) and byte order at every byte offset. For each combination it counts
 * matches per candidate in hitMap, printing each hit as it occurs and a summary afterwards.
 * IReader lets the scan loop handle all widths through one long-returning method.
 */
package jc.games.far_cry.far_cry_5.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import jc.lib.io.stream.data.JcDataInput;
import jc.lib.math.conversion.byteorder.JcEByteOrder;

public class BruteForce {

	public static void main(String[] args) throws IOException {
		final File file = new File("C:\\Users\\someuser\\Downloads\\patch_german_feminine.fat");

		// The list holds duplicates; as map keys they collapse, so each distinct value gets a
		// single counter.
		final int[] MAGICS = {0x00323506, 0x0021753E, 0x21753E00, 0x3E752100, 0x00232511, 0x00232511, 0x23251100, 0x00112523, 0x00112523, 0x11252300, 0x00323506};
		final IReader[] READERS = {new ShortReader(), new IntReader(), new LongReader(), new B24Reader()};

		final HashMap<Integer, Integer> hitMap = new HashMap<>();
		
		try (RandomAccessFile raf = new RandomAccessFile(file, "r"); JcDataInput di = new JcDataInput(raf);) {
			
			for (IReader reader : READERS) {
				for (JcEByteOrder endian : JcEByteOrder.values()) {
					
					di.setEndian(endian);
					
					System.out.println("Scanning with " + reader.getClass().getSimpleName() + " and " + endian);
					
					// Clearing and re-seeding with zero keeps counts per combination and makes
					// containsKey true only for candidates.
					hitMap.clear();
					
					for (int magic : MAGICS) {
						hitMap.put(magic, 0);
					}
					
					// The bound leaves room for the widest (8-byte) read: for a 100-byte file the
					// last pos is 92, reading bytes 92 to 99.
					for (int pos = 0; pos < (raf.length() - 7); pos++) {
						
						raf.seek(pos);
						// Casting to int keeps only the low 32 bits, so a long read can match a
						// candidate through its lower half.
						final int val = (int) reader.read(di);	
						
						final Integer key = val;
						
						if (hitMap.containsKey(key)) {
							int newVal = hitMap.get(key) + 1;
							
							hitMap.put(key, newVal);
							System.out.println("\tHit for '" + val + "' on pos '" + pos + "' (" + reader.getClass().getSimpleName() + ", " + endian + ")");
						}
						
					}

					boolean hasResult = false;
					for (Map.Entry<Integer, Integer> entry : hitMap.entrySet()) {
						if (entry.getValue() > 0) {
							hasResult = true;
							break;
						}
					}

					if (hasResult) {
						System.out.println("\tHits:");
						for (Map.Entry<Integer, Integer> entry : hitMap.entrySet()) {
							System.out.println("\t\t" + entry.getKey() + "\t=> " + entry.getValue());
						}
					} else {
						System.out.println("\tNo results!");
					}
				}
			}
		}
		
		System.out.println("Done");
	}

	private static final class ShortReader implements IReader {
		@Override
		public long read(JcDataInput pDI) throws IOException {
			return pDI.readShort();
		}
	}

	private static final class IntReader implements IReader {
		@Override
		public long read(JcDataInput pDI) throws IOException {
			return pDI.readInt();
		}
	}

	private static final class LongReader implements IReader {
		@Override
		public long read(JcDataInput pDI) throws IOException {
			return pDI.readLong();
		}
	}

	private static final class B24Reader implements IReader {
		@Override
		public long read(JcDataInput pDI) throws IOException {
			return pDI.readUINT24();
		}
	}

	private interface IReader {
		public long read(JcDataInput pDI) throws IOException;
	}

}
