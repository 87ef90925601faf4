/*
 * Refreshes the stored items from the API, then prints at most 11 of them in the set's sorted
 * order.
 */
package jc.games.warframe.items.builder;

import jc.games.warframe.items.builder.entities.base.Item;
import jc.games.warframe.items.manager.db.DB;

public class Builder {
	public static void main(String[] args) throws Exception {
		ItemManager.updateItems();
		int count = 0;
		for (Item i : DB.sItems) {
			System.out.println(i);
			if (++count > 10) break;
		}
		System.out.println("DONE");
	}
}
