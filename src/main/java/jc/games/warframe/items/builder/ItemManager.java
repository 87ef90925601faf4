/*
 * Downloads the weapon list and the warframe list as JSON, turns each array element into a Weapon,
 * and puts it into the shared item set in DB. The database is saved after each list.
 */
package jc.games.warframe.items.builder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import jc.games.warframe.items.builder.entities.Weapon;
import jc.games.warframe.items.manager.db.DB;
import jc.lib.io.textencoded.http.JcUHttp;

public class ItemManager {
	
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
			final Weapon w = new Weapon(el);
			// A TreeSet matches elements by its ordering and add keeps an existing equal element,
			// so removing first lets the fresh download replace the older entry.
			if (DB.sItems.contains(w)) DB.sItems.remove(w);
			DB.sItems.add(w);
		}
		DB.save();
	}
}
