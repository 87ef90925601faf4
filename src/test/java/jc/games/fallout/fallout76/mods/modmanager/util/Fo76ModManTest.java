package jc.games.fallout.fallout76.mods.modmanager.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.DefaultListModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.lang.JcUFile;

/** The mod manager's rules on a game folder made here: Fallout76.exe, Data/*.ba2 and both ini files. */
class Fo76ModManTest {
	@TempDir File mDir;
	File mData, mIni, mCustom;

	/**
	 * Big.BA2, notes.txt and the archives named in Fallout76.ini must never show up as mods.
	 */
	@BeforeEach void makeGame() throws IOException {
		this.mData = new File(this.mDir, "Data");
		this.mData.mkdir();
		new File(this.mDir, "Fallout76.exe").createNewFile();
		for (final String n : new String[] { "Default.ba2", "Startup.ba2", "ModA.ba2", "ModB.ba2", "ModC.ba2", "Big.BA2", "notes.txt" })
			new File(this.mData, n).createNewFile();
		this.mIni = this.write("Fallout76.ini", "[Archive]\r\nsResourceStartUpArchiveList = Other.ba2, Startup.ba2\r\nsResourceArchive2List = Default.ba2\r\n");
		// The custom list names modc.ba2 in other case and Gone.ba2, which has no file; the reader
		// must match the first and drop the second.
		this.mCustom = this.write("Fallout76Custom.ini", "[Archive]\r\nbInvalidateOlderFiles=1\r\nsResourceArchive2List = Default.ba2, modc.ba2,ModA.ba2, Gone.ba2\r\n");
	}

	private File write(final String pName, final String pText) throws IOException {
		final File f = new File(this.mDir, pName);
		JcUFile.writeString(f, pText);
		return f;
	}

	private ArrayList<String> read() throws IOException {
		final ArrayList<String> ret = new ArrayList<>();
		for (final ModFile m : UModListReader.refreshModList(this.mData, this.mIni, this.mCustom))
			ret.add(m + (m.isSelected() ? "+" : ""));
		return ret;
	}

	@Test void refreshModListHidesDefaultAndIgnoredArchivesAndAppliesCustomOrder() throws IOException {
		// Listed mods come first in custom order and selected; ModB is not listed, so it follows
		// unselected.
		assertEquals(java.util.List.of("ModC+", "ModA+", "ModB"), this.read());

		JcUFile.writeString(this.mCustom, "[Archive]\r\n");
		// Without a custom list the order is not fixed, so it is sorted before comparing.
		final ArrayList<String> unsorted = this.read();
		unsorted.sort(null);
		assertEquals(java.util.List.of("ModA", "ModB", "ModC"), unsorted);
	}

	private DefaultListModel<ModFile> mods(final String... pNames) {
		final DefaultListModel<ModFile> ret = new DefaultListModel<>();
		for (final String n : pNames) {
			final ModFile m = new ModFile(new File(this.mData, n.replace("+", "") + ".ba2"));
			m.setSelected(n.endsWith("+"));
			ret.addElement(m);
		}
		return ret;
	}

	@Test void writeConfigWritesDefaultsThenSelectedModsInListOrder() throws IOException {
		// Fallout76.ini's Default.ba2 comes first, then only the selected mods in list order;
		// other lines stay.
		UConfigWriter.writeConfig(this.mIni, this.mCustom, this.mods("ModB+", "ModA", "ModC+"), this.mData);
		assertEquals("[Archive]\r\nbInvalidateOlderFiles=1\r\nsResourceArchive2List = Default.ba2, ModB.ba2, ModC.ba2", JcUFile.readString(this.mCustom));
		assertEquals(java.util.List.of("ModB+", "ModC+", "ModA"), this.read());

		// no list yet: the line is appended
		JcUFile.writeString(this.mCustom, "[Archive]");
		UConfigWriter.writeConfig(this.mIni, this.mCustom, this.mods("ModA+"), this.mData);
		assertEquals("[Archive]\r\nsResourceArchive2List = Default.ba2, ModA.ba2", JcUFile.readString(this.mCustom));
	}

	@Test void writeConfigRefusesMissingModAndLeavesIniUntouched() throws IOException {
		final byte[] before = Files.readAllBytes(this.mCustom.toPath());
		// The missing Gone.ba2 must be found before anything is written, so the file keeps its
		// exact bytes.
		assertThrows(FileNotFoundException.class, () -> UConfigWriter.writeConfig(this.mIni, this.mCustom, this.mods("ModA+", "Gone+"), this.mData));
		assertArrayEquals(before, Files.readAllBytes(this.mCustom.toPath()));
	}

	@Test void configLocatorFindsIniFolderUnderHomeAndCustomIniIsCreated() throws IOException {
		final String home = System.getProperty("user.home");
		try {
			// user.home is restored in the finally block because it is shared by the whole JVM.
			System.setProperty("user.home", this.mDir.getPath());
			assertNull(UFalloutConfigLocator.getFallout76ConfigFile());

			final File dir = new File(this.mDir, "Documents\\My Games\\Fallout 76");
			dir.mkdir();
			assertEquals(new File(dir, "Fallout76.ini"), UFalloutConfigLocator.getFallout76ConfigFile());
			// createCustomIni returns null while Fallout76.ini is absent.
			assertNull(UCustomConfigWriter.createCustomIni()); // no Fallout76.ini there yet

			Files.copy(this.mIni.toPath(), new File(dir, "Fallout76.ini").toPath());
			final File custom = UCustomConfigWriter.createCustomIni();
			assertEquals(new File(dir, "Fallout76Custom.ini"), custom);
			assertEquals("[Archive]\r\nsResourceArchive2List = ", JcUFile.readString(custom));
		} finally {
			System.setProperty("user.home", home);
		}
	}

	/** Runs UFalloutExeLocator's main with the reg stand-in of stubs/ on PATH. */
	@Test void exeLocatorReadsRegistryThroughReg() throws Exception {
		final File dir = new File(this.mDir, "Fallout 76 dir");
		dir.mkdir();
		new File(dir, "Fallout76.exe").createNewFile();
		final File reg = this.write("registry.txt", "[HKEY_LOCAL_MACHINE\\SOFTWARE\\WOW6432Node\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\Fallout 76]\n" //
				+ "Path=\"" + dir + "\"\n");

		// A separate JVM is needed so the changed PATH and REG_VALUES_FILE reach the reg command
		// the locator runs.
		final ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				new File(UFalloutExeLocator.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath(), UFalloutExeLocator.class.getName());
		pb.environment().put("PATH", new File("stubs").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
		pb.environment().put("REG_VALUES_FILE", reg.getPath());
		pb.redirectErrorStream(true);
		final Process p = pb.start();
		final String out = new String(p.getInputStream().readAllBytes());
		// The captured output is the failure message, so a non-zero exit shows why.
		assertEquals(0, p.waitFor(), out);
		assertEquals("readGameConfigStore():\tnull\nreadUninstall():\t" + new File(dir, "Fallout76.exe") + "\n", out);
	}
}
