// Stand-in for the Spout API's InventoryCraftEvent.
package org.getspout.spoutapi.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Spout's event, the result here cannot be replaced, since there is no setter.
 */
public class InventoryCraftEvent extends Event {
	private final Player player;
	private final ItemStack result;

	public InventoryCraftEvent(Player player, ItemStack result) {
		this.player = player;
		this.result = result;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getResult() {
		return result;
	}
}
