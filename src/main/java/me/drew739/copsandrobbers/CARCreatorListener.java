/*
 * Walks the game creator through placing the two spawn points with a wooden sword, using counter
 * as the step. At 0 clicks are ignored, and Game.setup sets it to 1. A block click at 1 stores
 * copSpawn and moves to 2, and a block click at 2 stores inmateSpawn, moves to 3 and calls
 * Game.init to assign roles.
 */
package me.drew739.copsandrobbers;

import net.minecraft.server.Item;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class CARCreatorListener implements Listener {

	Game game;
	int counter = 0;
	
	public CARCreatorListener(Game game) {
		this.game = game;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		if(!game.running) {
			return;
		}
		// Compares object references, so only the exact Player object stored as creator passes.
		if(event.getPlayer() != game.creator) {
			return;
		}
		else {
			if(event.getPlayer().getItemInHand().getTypeId() != Item.WOOD_SWORD.id){
				return;
			}
			else
			{
				if(counter == 0) {
					return;
				}
				else if(counter == 1){
					if(event.getClickedBlock() != null) {
						game.copSpawn = event.getClickedBlock().getLocation();
						// Raised one block so players are placed on top of the clicked block
						// rather than inside it.
						game.copSpawn.setY(game.copSpawn.getY() + 1);
						game.creator.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Location set.");
						counter = 2;
						game.creator.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Set the jail.");
						game.creator.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "(Using the wooden sword, right-click once on the prisoner spawn point.)");
					}
					return;
				}
				else if(counter == 2)
				{
					if(event.getClickedBlock() != null) {
						game.inmateSpawn = event.getClickedBlock().getLocation();
						game.inmateSpawn.setY(game.inmateSpawn.getY() + 1);
						game.creator.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Location set.");
						counter = 3;
						game.init();
					}
				}
			}
		}
	}

}
