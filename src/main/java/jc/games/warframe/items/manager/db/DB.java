/*
 * Keeps the weapons, items and drops as three static sorted sets. They are loaded once from a
 * serialized file when the class is first used and written back by save.
 */
package jc.games.warframe.items.manager.db;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.TreeSet;

import jc.games.warframe.items.builder.entities.Drop;
import jc.games.warframe.items.builder.entities.base.Item;
import jc.games.warframe.items.manager.data.Weapon;

public class DB {
	private static final String FILENAME = "./data/war.dat";

	public static final TreeSet<Weapon> sWeapons;
	public static final TreeSet<Item>   sItems;
	public static final TreeSet<Drop>   sDrops;
	
	static {
		TreeSet<Weapon> weapons = new TreeSet<>();
		TreeSet<Item>   items   = new TreeSet<>();
		TreeSet<Drop>   drops   = new TreeSet<>();
		
		// Reads must follow the order in which save writes. If the file is missing or unreadable,
		// the exception is printed and the empty sets stay.
		try (	final FileInputStream	fis	= new FileInputStream(FILENAME);
				final ObjectInputStream	ois	= new ObjectInputStream(fis)
		) {
			weapons	= read(ois, new TreeSet<>());
			items	= read(ois, new TreeSet<>());
			drops  	= read(ois, new TreeSet<>());
		} catch (Exception e) {
			System.err.println("*** CAUGHT ***");
			e.printStackTrace();
		}
		sWeapons = weapons;
		sItems   = items;
		sDrops   = drops;
	}
	
	private static <T> T read(ObjectInputStream pOIS, T pDefault) {
		try {
			// Any failure, including end of stream or an unknown class, returns the given default
			// instead of throwing.
			return (T) pOIS.readObject();
		} catch (Exception e) {
			return pDefault;
		}	
	}
	
	public static void save() {
		try {
			final File file = new File(FILENAME);
			// The path is relative to the working directory. Data goes to a temporary file first
			// and replaces the old file only through the rename below.
			file.getParentFile().mkdirs();
			final File tmp = new File(FILENAME+".savetmp");
			try (	final FileOutputStream	fos	= new FileOutputStream(tmp);
					final ObjectOutputStream	oos	= new ObjectOutputStream(fos)
			) {
				oos.writeObject(sWeapons);
				oos.writeObject(sItems);
				oos.writeObject(sDrops);
				System.out.println("Save OK!");
				// Flushed and closed before the rename so the data is fully written to disk.
				oos.flush();
				fos.close();
				final File sink = new File(FILENAME);
				sink.delete();
				final boolean done = tmp.renameTo(sink);
				if (!done) throw new IOException("Could not save tmp to original file!");
				System.out.println("Save A-OK!");
			}
		} catch (Exception e) {
			// Errors, including a failed rename, are only printed, and save returns normally
			// either way.
			e.printStackTrace();
		}		
	}
}
