/*
 * A BuildableItem with no extra fields; all parsing happens in the parent constructor.
 */
package jc.games.warframe.items.builder.entities;

import com.google.gson.JsonElement;

import jc.games.warframe.items.builder.entities.base.BuildableItem;

public class Weapon extends BuildableItem {
	private static final long serialVersionUID = 365304730837505692L;
	public Weapon(JsonElement pJsonElement) {
		super(pJsonElement);
	}
}
