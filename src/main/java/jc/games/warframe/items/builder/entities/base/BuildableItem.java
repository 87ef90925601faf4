/*
 * Turns a JSON object into a named item with a list of components. The static helpers run inside
 * the constructor call and build the name and list it stores. toString prints the base text
 * followed by each component block.
 */
package jc.games.warframe.items.builder.entities.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import jc.games.warframe.items.builder.entities.ItemComponent;

public class BuildableItem extends Item {

	private static final long serialVersionUID = -3369449890516772339L;
	
	private static String getName(JsonElement pJsonElement) {
		return pJsonElement.getAsJsonObject().get("name").getAsString();
	}
	
	private static ArrayList<ItemComponent> getComponents(JsonElement pJsonElement) {
		final JsonObject jsonObj = pJsonElement.getAsJsonObject();
		final ArrayList<ItemComponent> components = new ArrayList<>();
		// An absent components key yields an empty list. A value that is not a JSON array makes
		// this cast throw ClassCastException.
		final JsonArray jsonComponentsEl = (JsonArray) jsonObj.get("components");
		if (jsonComponentsEl != null) {
			final JsonArray jsonComponents = jsonComponentsEl.getAsJsonArray();
			if (jsonComponents != null) {
				for (JsonElement component : jsonComponents) {
					final ItemComponent ic = new ItemComponent(component.getAsJsonObject());
					components.add(ic);
				}
				return components;
			}
		}
		return components;
	}
	
	private final ArrayList<ItemComponent> mComponents;
	public BuildableItem(JsonElement pJsonElement) {
		super(getName(pJsonElement));
		this.mComponents = getComponents(pJsonElement); 
	}
	/**
	 * Returns the stored list itself, so changes made by a caller show up in this item.
	 */
	public ArrayList<ItemComponent> getComponents() {
		return this.mComponents;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString()+"\n");
		for (ItemComponent c : this.mComponents) {
			sb.append(c+"\n");
		}
		return sb.toString();
	}
}
