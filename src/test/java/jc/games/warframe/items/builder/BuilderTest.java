package jc.games.warframe.items.builder;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;

import jc.games.warframe.items.ApiStandIn;
import jc.games.warframe.items.builder.entities.ItemComponent;
import jc.games.warframe.items.builder.entities.ItemDrop;
import jc.games.warframe.items.builder.entities.Weapon;

class BuilderTest {
	static final String BRATON = "{'name':'Braton','components':["
			+ "{'name':'Barrel','uniqueName':'/U/Barrel','description':'A barrel','itemCount':2,'tradable':true,'imageName':'b.png',"
			+ "'drops':[{'location':'Void','type':'Barrel','rarity':'Rare','chance':0.25}]},"
			+ "{'name':'Stock','uniqueName':'/U/Stock','description':'','itemCount':1,'tradable':false,'imageName':'s.png'}]}";

	static String json(String pSingleQuoted) {
		// Single quotes keep the JSON readable inside Java literals, so test data must not contain
		// a literal quote.
		return pSingleQuoted.replace('\'', '"');
	}

	@Test void parsesComponentsAndDrops() {
		final Weapon w = new Weapon(JsonParser.parseString(json(BRATON)));
		// toString starts with the weapon name on its own line.
		assertEquals("Braton", w.toString().lines().findFirst().get());
		assertEquals(2, w.getComponents().size());
		final ItemComponent c = w.getComponents().get(0);
		assertEquals("Barrel", c.mName);
		assertEquals("/U/Barrel", c.uniqueName);
		assertEquals("A barrel", c.description);
		assertEquals(2, c.itemCount);
		assertTrue(c.tradable);
		assertEquals("b.png", c.imageName);
		final ItemDrop d = c.drops.get(0);
		assertEquals("Void", d.location);
		assertEquals("Barrel", d.type);
		assertEquals("Rare", d.rarity);
		assertEquals(0.25f, d.chance);
		// A missing "drops" or "components" gives an empty list, not null.
		assertTrue(w.getComponents().get(1).drops.isEmpty());
		assertTrue(new Weapon(JsonParser.parseString("{\"name\":\"Lato\"}")).getComponents().isEmpty());
	}

	/** Two runs of Builder.main in pDir: the 2nd loads data/war.dat saved by the 1st and replaces entries by name. */
	@Test @Timeout(120) void builderUpdatesSavesAndReloads(@TempDir Path pDir) throws Exception {
		final Path api = Files.createDirectories(pDir.resolve("api"));
		final Path run = Files.createDirectories(pDir.resolve("run"));
		Files.writeString(api.resolve("weapons"), json("[" + BRATON + ",{'name':'Lato'}]"));
		Files.writeString(api.resolve("warframes"), json("[{'name':'Excalibur'}]"));
		try (ApiStandIn s = new ApiStandIn(api)) {
			final String first = runBuilder(s.mUrl, run);
			// stdout is checked as a whole after the process exits; "DONE" marks a finished run.
			assertTrue(first.contains("Braton\n") && first.contains("uniqueName=/U/Barrel") && first.contains("Excalibur") && first.contains("DONE"), first);
			assertTrue(Files.isRegularFile(run.resolve("data/war.dat")));

			// The second run sees Braton without components and no Lato. Braton is replaced by
			// name, so "Barrel" disappears, while Lato survives from data/war.dat.
			Files.writeString(api.resolve("weapons"), json("[{'name':'Braton'}]"));
			final String second = runBuilder(s.mUrl, run);
			assertTrue(second.contains("Braton\n") && !second.contains("Barrel") && second.contains("Lato"), second);
		}
	}

	static String runBuilder(String pApi, Path pDir) throws Exception {
		// A child JVM with the test's class path is used because only a child process can get its
		// own working directory (run/). The API URL is passed through -Dwarframe.api.
		final Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "-Dwarframe.api=" + pApi, Builder.class.getName())
				.directory(pDir.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// stdout is read to the end before waitFor, so a full pipe cannot block the child; stderr
		// is discarded for the same reason.
		final String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor());
		return out;
	}
}
