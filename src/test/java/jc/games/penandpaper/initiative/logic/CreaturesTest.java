package jc.games.penandpaper.initiative.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.lang.app.JcUApp;

class CreaturesTest {
	@TempDir
	File mDir;

	@Test
	void lineRoundTripsThroughSaveString() {
		final String line = "Wolf\t20.5\t2\t16\ttrue";
		assertEquals(line, new Creatures(line).toSaveString());
	}

	@Test
	void shortLinesAndBadNumbersTakeFallbacks() {
		// The third line checks that a creature built only from fallbacks saves a line that reads
		// back the same way.
		for (final String line : new String[] { "Ogre", "Ogre\tx\ty\tz\tmaybe", new Creatures("Ogre").toSaveString() }) {
			final Creatures c = new Creatures(line);
			assertEquals("Ogre", c.name);
			// Missing or unparsable fields give a null initiative, amount 0, armor class 10 and
			// not an enemy.
			assertNull(c.initiative, line);
			assertEquals(0, c.amount, line);
			assertEquals(10, c.armorClass, line);
			assertFalse(c.isEnemy, line);
		}
	}

	@Test
	void loadAllReadsTheAppsFileAndSkipsBlankLines() throws Exception {
		// loadAll reads the init path plus "_creatures.tsv", so the file lands in mDir as
		// "Tracker_creatures.tsv".
		JcUApp.init(new File(this.mDir, "Tracker").getPath(), 1, LocalDate.of(2019, 1, 1));
		assertTrue(Creatures.loadAll().isEmpty()); // no file yet
		// Empty and whitespace-only lines are skipped, and "Aria\t17" takes fallbacks for its
		// missing fields.
		Files.writeString(new File(this.mDir, "Tracker_creatures.tsv").toPath(), "Goblin\t12\t3\t15\ttrue\n\n  \nAria\t17\n");
		final ArrayList<Creatures> all = Creatures.loadAll();
		assertEquals(2, all.size());
		assertEquals("Goblin", all.get(0).name);
		assertTrue(all.get(0).isEnemy);
		assertEquals(17f, all.get(1).initiative);
	}
}
