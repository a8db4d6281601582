// Stand-in for the Bukkit API's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Has no action, block face or cancelling, unlike Bukkit's.
 */
public class PlayerInteractEvent extends PlayerEvent {
	private final ItemStack item;
	private final Block clickedBlock;

	public PlayerInteractEvent(Player player, ItemStack item, Block clickedBlock) {
		super(player);
		this.item = item;
		this.clickedBlock = clickedBlock;
	}

	public ItemStack getItem() {
		return item;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}
}
