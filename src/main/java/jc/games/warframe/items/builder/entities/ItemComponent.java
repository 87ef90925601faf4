/*
 * Models one component of a buildable item, read from a JSON object together with its drops. It
 * prints itself as a tab-indented block that nests below its parent's output.
 */
package jc.games.warframe.items.builder.entities;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import jc.games.warframe.items.builder.entities.base.Item;

public class ItemComponent extends Item {
	
	private static final long serialVersionUID = -4350619600342410609L;
	
	/**
	 * Every final field must be assigned in each constructor, so this one fills them with empty,
	 * zero and false values.
	 */
	private ItemComponent() {
		super("");
		this.uniqueName  = "";
		this.description = "";
		this.itemCount 	 = 0;
		this.tradable 	 = false;
		this.imageName	 = "";
		
	}
	public final String  uniqueName;
	public final String  description;
	public final int     itemCount;
	public final boolean tradable;
	public final String  imageName;
	/**
	 * Filled once in the public constructor; it stays empty when the JSON has no drops array.
	 */
	public final ArrayList<ItemDrop> drops = new ArrayList<>();
	public ItemComponent(JsonObject pComponent) {
		// getAsString gives the strings without their JSON quotes.
		super(pComponent.get("name").getAsString());
		// Each of these keys is required: a missing one makes get return null and the following
		// getAs call throw.
		this.uniqueName  = pComponent.get("uniqueName").getAsString();
		this.description = pComponent.get("description").getAsString();
		this.itemCount 	 = pComponent.get("itemCount").getAsInt();
		this.tradable 	 = pComponent.get("tradable").getAsBoolean();
		this.imageName	 = pComponent.get("imageName").getAsString();
		
		this.drops.addAll(ItemDrop.get(pComponent.get("drops")));
	}
	
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("	ItemComponent\n");
		sb.append("		uniqueName="	+this.uniqueName	+"\n");
		sb.append("		description="	+this.description	+"\n");
		sb.append("		itemCount="		+this.itemCount		+"\n");
		sb.append("		tradable="		+this.tradable		+"\n");
		sb.append("		imageName="		+this.imageName		+"\n");
		
		for (ItemDrop d : this.drops) {
			sb.append( d );
		}
		return sb.toString();
	}
}
