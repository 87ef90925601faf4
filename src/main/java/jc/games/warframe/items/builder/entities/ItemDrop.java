/*
 * Represents one drop of a component, built from a JSON object. The static get method turns a JSON
 * drops value into a list of these.
 */
package jc.games.warframe.items.builder.entities;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import jc.games.warframe.items.builder.entities.base.Item;

public class ItemDrop extends Item {
	
	private static final long serialVersionUID = 7219077427961370561L;
	
	/**
	 * Returns an empty list when the value is absent or not an array. Each array element must be
	 * an object, or getAsJsonObject throws.
	 */
	public static ArrayList<ItemDrop> get(JsonElement pDrops) {
		final ArrayList<ItemDrop> ret = new ArrayList<>();
		if (pDrops == null) return ret;
		if (!pDrops.isJsonArray()) return ret;
		final JsonArray arr = pDrops.getAsJsonArray();
		for (JsonElement drop : arr) {
			final ItemDrop d = new ItemDrop(drop.getAsJsonObject());
			ret.add(d);
		}
		return ret;
	}
	
	public final String location;
	public final String type;
	public final String rarity;
	public final float  chance;
	
	public ItemDrop(JsonObject pComponent) {
		// The location doubles as the base Item's name, so two drops from the same place carry the
		// same name.
		super(pComponent.get("location").getAsString());
		this.location = pComponent.get("location").getAsString();
		this.type     = pComponent.get("type").getAsString();
		this.rarity   = pComponent.get("rarity").getAsString();
		this.chance   = pComponent.get("chance").getAsFloat();
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("		ItemDrop\n");
		sb.append("			location="	+this.location	+"\n");
		sb.append("			type="		+this.type		+"\n");
		sb.append("			rarity="	+this.rarity	+"\n");
		sb.append("			chance="	+this.chance	+"\n");
		return sb.toString();
	}
}
