// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender, Entity {
	String getDisplayName();

	Server getServer();

	World getWorld();

	PlayerInventory getInventory();

	/** An item of id 0 when the hand is empty, never null. */
	ItemStack getItemInHand();

	void teleport(Location location);

	int getHealth();

	void setHealth(int health);

	int getFoodLevel();

	void setFoodLevel(int foodLevel);

	float getSaturation();

	void setSaturation(float saturation);

	void setExhaustion(float exhaustion);

	void playEffect(EntityEffect effect);

	boolean isSneaking();

	Player getKiller();
}
