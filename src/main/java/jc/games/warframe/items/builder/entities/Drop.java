/*
 * Holds one drop entry read from a JSON object with place, item, rarity and chance keys, and
 * renders it as one line of text.
 */
package jc.games.warframe.items.builder.entities;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import jc.games.warframe.items.builder.entities.base.Item;

public class Drop extends Item {
	
	private static final long serialVersionUID = 9143903081537311013L;

	private final String place;
	private final String item;
	private final String rarity;
	private final float chance;

	public Drop(JsonElement pElement) {
		// The item text also serves as the base Item's name. A missing key makes get return null,
		// and the following getAs call throws.
		super(pElement.getAsJsonObject().get("item").getAsString());
		final JsonObject json = pElement.getAsJsonObject();
		this.place = json.get("place").getAsString();
		this.item = json.get("item").getAsString();
		this.rarity = json.get("rarity").getAsString();
		this.chance = json.get("chance").getAsFloat();
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.append("Drop [place=")		.append(this.place)
				.append(", item=")			.append(this.item)
				.append(", rarity=")		.append(this.rarity)
				.append(", chance=")		.append(this.chance)
				.append("]")				.toString();
	}
	
}
