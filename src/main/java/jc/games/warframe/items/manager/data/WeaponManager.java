/*
 * Fetches the weapon and warframe lists from the API. It adds a Weapon to the shared weapon set in
 * DB for each name that is not already there.
 */
package jc.games.warframe.items.manager.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import jc.games.warframe.items.manager.db.DB;
import jc.lib.io.textencoded.http.JcUHttp;

public class WeaponManager {
		
	public static void updateItems() throws IOException, URISyntaxException {
		// The API address is a setting: -Dwarframe.api=http://host:port/
		final String api = System.getProperty("warframe.api", "https://api.warframestat.us/");
		updateItems(api+"weapons");
		updateItems(api+"warframes");
	}
	
	public static void updateItems(String pSourceUrl) throws IOException, URISyntaxException {
		final String contents = JcUHttp.downloadString(new URI(pSourceUrl), null);
		final JsonParser parser = new JsonParser();
		final JsonElement main = parser.parse(contents);
		final JsonArray arr = main.getAsJsonArray();
		for (JsonElement el : arr) {
			final JsonObject obj = el.getAsJsonObject();
			final String name = obj.get("name").getAsString();
			final Weapon w = new Weapon(name);
			// An entry already present is kept unchanged. Nothing here calls DB.save, so new
			// weapons stay only in memory until something saves.
			if (!DB.sWeapons.contains(w)) {
				DB.sWeapons.add(w);
			}
		}
	}	
}
