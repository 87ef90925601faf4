package jc.games.warframe.items.manager.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import jc.games.warframe.items.ApiStandIn;
import jc.games.warframe.items.manager.db.DB;

class WeaponManagerTest {
	@Test @Timeout(60) void updateAddsNewNamesAndKeepsExisting(@TempDir Path pDir) throws Exception {
		// DB.sWeapons is static and shared across tests, so it is emptied before and after.
		DB.sWeapons.clear();
		Files.writeString(pDir.resolve("weapons"), "[{\"name\":\"Braton\"},{\"name\":\"Lato\"}]");
		try (ApiStandIn s = new ApiStandIn(pDir)) {
			WeaponManager.updateItems(s.mUrl + "weapons");
			// Kept so the test can check that the second update keeps this instance instead of
			// replacing it.
			final Weapon braton = DB.sWeapons.first();
			Files.writeString(pDir.resolve("weapons"), "[{\"name\":\"Braton\"},{\"name\":\"Boltor\"}]");
			WeaponManager.updateItems(s.mUrl + "weapons");
			// Names missing from the newer list (Lato) stay, and the set orders entries by name.
			assertEquals("[Boltor, Braton, Lato]", DB.sWeapons.toString());
			assertSame(braton, DB.sWeapons.ceiling(new Weapon("Braton")));
			// an endpoint the API lacks fails the update
			assertThrows(IOException.class, () -> WeaponManager.updateItems(s.mUrl + "warframes"));
		} finally {
			DB.sWeapons.clear();
		}
	}
}
