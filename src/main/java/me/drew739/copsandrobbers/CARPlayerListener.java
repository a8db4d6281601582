/*
 * Turns player actions into crimes while a game runs: lighting fires with flint and steel,
 * repeated hits, crafting sugar, using sugar, and passing sugar while sneaking. Each reported act
 * is announced to all players through Game.tellAll and makes an offender who is not already a
 * robber or inmate a robber through Game.setRole. Deaths decide arrests and new robbers, respawns
 * send inmates and cops to their spawn points, and joins and quits keep Game's player lists
 * current. Every handler returns early unless the game is running.
 */
package me.drew739.copsandrobbers;

import java.util.Random;

import net.minecraft.server.Item;

import org.bukkit.EntityEffect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.event.inventory.InventoryCraftEvent;

public class CARPlayerListener implements Listener {

	Game game;
	/**
	 * One streak is shared by all attackers: a hit from a different player than the last resets
	 * it, and hits by cops leave it untouched.
	 */
	Player prevDamager;
	int damageCounter = 0;
	
	public CARPlayerListener(Game game) {
		this.game = game;
	}
	
	@EventHandler
	public void onArson(BlockIgniteEvent event){
		if(!game.running) {
			return;
		}
		if(event.getCause() != BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL) {
			return;
		}
		Player player = event.getPlayer();
		if(event.getCause() == BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL) {
			game.tellAll(game.getTitle(player,true) + " started a fire!");
			if(!game.getRole(player).equals("robber") && !game.getRole(player).equals("inmate")) {
				game.setRole(player, "robber");
			}
			
		}
		return;
	}
	
	@EventHandler
	public void onAssault(EntityDamageEvent event){
		if(!game.running) {
			return;
		}
		if(!(event instanceof EntityDamageByEntityEvent)) {
			return;
		}
		EntityDamageByEntityEvent edev = (EntityDamageByEntityEvent) event;
		if(!(edev.getEntity() instanceof Player) || !(edev.getDamager() instanceof Player)) {
			return;
		}
		Player damaged = (Player) edev.getEntity();
		Player damager = (Player) edev.getDamager();
		if(game.getRole(damager).equals("cop")) {
			return;
		}
		else {
			if(damager == prevDamager) {
				damageCounter += 1;
			} else {
				damageCounter = 0;
			}
			// Counting starts at 0 on the first hit of a streak, so the fourth hit in a row
			// reaches 3. For example, A hits B four times and is announced, the counter resets,
			// and every third further hit by A is announced again.
			if(damageCounter == 3) {
				game.tellAll(game.getTitle(damager,true) + " is assaulting " + game.getTitle(damaged,false) + "!");
				if(!game.getRole(damager).equals("robber") && !game.getRole(damager).equals("inmate")) {
					game.setRole(damager, "robber");
				}
				damageCounter = 0;
			}
			prevDamager = damager;
		}
	}
	
	@EventHandler
	public void onMakeDrugs(InventoryCraftEvent event){
		if(!game.running) {
			return;
		}
		Player player = event.getPlayer();
		Random gen = new Random();
		// Both coin flips must come up true, so crafting sugar is reported about one time in four.
		boolean bool = gen.nextBoolean();
		boolean sec = gen.nextBoolean();
		if(event.getResult().getTypeId() == Item.SUGAR.id) {
			if(bool && sec) {
				game.tellAll(game.getTitle(player,true) + " just made some drugs!");
				if(!game.getRole(player).equals("robber") && !game.getRole(player).equals("inmate")) {
					game.setRole(player, "robber");
				}
			}
		}
		return;
	}
	
	@EventHandler
	public void onDoDrugs(PlayerInteractEvent event) {
		Random generator = new Random();
		if(!game.running) {
			return;
		}
		if(event.getPlayer().getInventory().contains(Item.SUGAR.id) && event.getPlayer().getItemInHand().getTypeId() == Item.SUGAR.id && event.getItem().getTypeId() == Item.SUGAR.id) {
			Player player = event.getPlayer();
			// Being reported depends on the clock's millisecond value being a multiple of 13,
			// about one use in 13.
			if(System.currentTimeMillis() % 13 == 0) {
				game.tellAll(game.getTitle(player,true) + " is doing drugs!");
				if(!game.getRole(player).equals("robber") && !game.getRole(player).equals("inmate")) {
					game.setRole(player, "robber");
				}
			}
			// The health change is 1 to 3 and is made negative only when both flags are false, so
			// health drops in about one use in four.
			int amt = generator.nextInt(3) + 1;
			boolean sign = generator.nextBoolean();
			boolean sign2 = generator.nextBoolean();
			if(!sign) {
				if(!sign2) {
					amt = amt * -1;
				}
			}
			// The change is applied only if the result stays strictly between 0 and 20; at 19
			// health a gain of 2 is dropped entirely.
			if(player.getHealth() + amt < 20 && player.getHealth() + amt > 0) {
				player.setHealth(player.getHealth() + amt);
			} 
			if(player.getFoodLevel() < 20) {
				player.setFoodLevel(player.getFoodLevel() + 1);
			}
			if(player.getSaturation() < 20) {
				player.setSaturation(player.getSaturation() + 1);
			}
			player.setExhaustion(generator.nextInt(2));
			player.playEffect(EntityEffect.HURT);
			// Half the time one sugar is taken from the inventory, so using it does not always use
			// it up.
			if(generator.nextBoolean()) {
				if(player.getInventory().contains(Item.SUGAR.id)) {
					player.getInventory().removeItem(new ItemStack(Item.SUGAR.id,1));
				}
			}
			// One chance in 138 per use that the player is killed outright.
			if(generator.nextInt(138) == 10) {
				player.setHealth(0);
			}
		}
		return;
		
	}
	
	@EventHandler
	public void onDealDrugs(PlayerInteractEntityEvent event){
		if(!game.running) {
			return;
		}
		if(!(event.getRightClicked() instanceof Player)) {
			return;
		}
		else {
			if(!(event.getPlayer().getItemInHand().getTypeId() == Item.SUGAR.id)) {
				return;
			}
			else {
				// Dealing needs a sneaking right-click on another player with sugar in hand; one
				// sugar moves from the dealer to the other player.
				if(!event.getPlayer().isSneaking()) {
					return;
				}
				else if(event.getPlayer().isSneaking()){
					Player player = event.getPlayer();
					Player other = (Player) event.getRightClicked();
					if(player.getInventory().contains(Item.SUGAR.id)) {
						player.getInventory().removeItem(new ItemStack(Item.SUGAR.id,1));
						other.getInventory().addItem(new ItemStack(Item.SUGAR.id,1));
						game.tellAll(game.getTitle(player,true) + " just sold some drugs!");
						if(!game.getRole(player).equals("robber") && !game.getRole(player).equals("inmate")) {
							game.setRole(player, "robber");
						}
					}
					return;
				}
			}
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event){
		if(!game.running) {
			return;
		}
		Player player = event.getPlayer();
		// Players in other roles keep the server's normal respawn location.
		if(game.getRole(player).equals("inmate")) {
			event.setRespawnLocation(game.inmateSpawn);
		}
		if(game.getRole(player).equals("cop")) {
			event.setRespawnLocation(game.copSpawn);
		}
	}
	
	@EventHandler
	public void onPlayerDeath(EntityDeathEvent event) {
		if(!game.running) {
			return;
		}
		if(!(event.getEntity() instanceof Player)) {
			return;
		}
		else {
			Player player = (Player) event.getEntity();
			if(player.getKiller() == null) {
				return;
			}
			Player killer = player.getKiller();
			String prole = game.getRole(player);
			String krole = game.getRole(killer);
			// Every player kill is announced as murder except a cop killing a robber, which is
			// handled as an arrest below.
			if(!krole.equals("cop") || !prole.equals("robber")) {
				game.tellAll(game.getTitle(player,true) + " was murdered by " + game.getTitle(killer,false) + "!");
			}
			// A citizen who kills anyone becomes a robber, a cop who kills a robber moves that
			// robber to the inmate list, and an inmate who kills a robber, citizen or cop prompts
			// an escape question.
			if(prole.equals("inmate")) {
				if(krole.equals("citizen")) {
					game.setRole(killer, "robber");
				}
			}
			else if(prole.equals("robber")) {
				if(krole.equals("cop")) {
					game.setRole(player, "inmate");
				} else if(krole.equals("citizen")) {
					game.setRole(killer, "robber");
				}
				else if(krole.equals("inmate")) {
					game.tellAll("Has " + game.getTitle(killer,false) + " escaped?");
				}
			}
			else if(prole.equals("citizen")) {
				if(krole.equals("citizen")) {
					game.setRole(killer, "robber");
				}
				else if(krole.equals("inmate")) {
					game.tellAll("Has " + game.getTitle(killer,false) + " escaped?");
				}
			}
			else if(prole.equals("cop")) {
				if(krole.equals("citizen")) {
					game.setRole(killer, "robber");
				}
				else if(krole.equals("inmate")) {
					game.tellAll("Has " + game.getTitle(killer,false) + " escaped?");
				}
			}
			return;
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		if(!game.running) {
			return;
		}
		Player player = event.getPlayer();
		game.allPlayers.add(player);
		// The newcomer is counted first, then becomes a cop while cops number at most 40% of
		// players, rounded down; with 4 players and 1 cop, 1 <= (int)1.6 = 1, so the newcomer is a
		// cop.
		if(game.cops.size() <= (int)(0.4 * game.allPlayers.size())) {
			game.setRole(player, "cop");
		}
		else {
			game.setRole(player, "citizen");
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event){
		if(!game.running) {
			return;
		}
		Player player = event.getPlayer();
		// Removes the player from the full list and from whichever role list holds them.
		game.allPlayers.remove(player);
		game.removeRole(player);
	}
	
}
