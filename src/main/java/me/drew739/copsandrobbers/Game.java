/*
 * Holds the state of one cops-and-robbers round: the running flag, the creator, the two spawn
 * locations, the full player list and one list per role, plus the two listeners that read and
 * change this state. The constructor sets running and calls setup, which registers the creator
 * listener and gives the creator a wooden sword. Once both spawns are clicked, that listener calls
 * init, which splits online players into roles and registers the player listener. setRole clears a
 * player from all four role lists before adding one, and end clears every list, drops the spawns
 * and unregisters both listeners.
 */
package me.drew739.copsandrobbers;

import java.util.ArrayList;

import net.minecraft.server.Item;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.player.SpoutPlayer;

public class Game {

	/**
	 * Set true by the constructor and false only by end; each listener handler and most command
	 * subcommands check it.
	 */
	boolean running = false;
	Server server;
	World world;
	Player creator;
	ArrayList<Player> allPlayers = new ArrayList<Player>();
	ArrayList<Player> cops = new ArrayList<Player>();
	ArrayList<Player> robbers = new ArrayList<Player>();
	ArrayList<Player> citizens = new ArrayList<Player>();
	ArrayList<Player> inmates = new ArrayList<Player>();
	Plugin plugin;
	Location copSpawn;
	Location inmateSpawn;
	CARPlayerListener playerListener;
	CARCreatorListener creatorListener;
	public static String COP_SKIN = "http://www.minecraftskins.info/policeman.png";
	public static String INMATE_SKIN = "http://www.minecraftskins.com/download.php?file=uploaded_skins/skin_120120100117108385.png";
	
	public Game(Player player, Plugin plugin) {
		running = true;
		creator = player;
		server = player.getServer();
		world = player.getWorld();
		playerListener = new CARPlayerListener(this);
		creatorListener = new CARCreatorListener(this);
		this.plugin = plugin;
		setup();
	}
	
	public void setup(){
		Bukkit.getServer().getPluginManager().registerEvents(creatorListener, plugin);
		creator.getInventory().addItem(new ItemStack(Item.WOOD_SWORD.id,1));
		creator.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Set the police station.");
		creator.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "(Using the wooden sword, right-click once on the police spawn point.)");
		creatorListener.counter = 1;
	}
	
	public void init(){
		setRoles();
		tellAll("A game of cops and robbers has begun.");
		Bukkit.getServer().getPluginManager().registerEvents(playerListener, plugin);
	}
	
	/**
	 * Callers pass cop, citizen, robber or inmate; any other string leaves the player in no role
	 * list. Cops are teleported to copSpawn, so this needs the spawns set by the creator first.
	 * Inmates lose their inventory but stay where they are until they respawn at the jail.
	 */
	public void setRole(Player player, String role){
		removeRole(player);
		if(role.equals("cop")) {
			cops.add(player);
			player.teleport(copSpawn);
			player.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "You are a cop.");
			player.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Guard the streets with honor.");
			SpoutPlayer spPlayer = SpoutManager.getPlayer(player);
			spPlayer.setTitle("Policeman");
			spPlayer.setSkin(COP_SKIN);
		}
		if(role.equals("citizen")) {
			citizens.add(player);
			player.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "You are a citizen.");
			player.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "And what a lovely day to commit a crime.");
			SpoutPlayer spPlayer = SpoutManager.getPlayer(player);
			spPlayer.setTitle("Citizen");
		}
		if(role.equals("robber")){
			robbers.add(player);
			tellAll(player.getDisplayName() + " is now a wanted criminal!");
			SpoutPlayer spPlayer = SpoutManager.getPlayer(player);
			spPlayer.setTitle("Criminal");
		}
		if(role.equals("inmate")){
			inmates.add(player);
			player.getInventory().clear();
			tellAll(player.getDisplayName() + " has been arrested and is now a prisoner!");
			SpoutPlayer spPlayer = SpoutManager.getPlayer(player);
			spPlayer.setTitle("Inmate");
			spPlayer.setSkin(INMATE_SKIN);
		}
	}
	
	public void removeRole(Player player) {
		if(cops.contains(player)){
			cops.remove(player);
		}
		if(inmates.contains(player)){
			inmates.remove(player);
		}
		if(robbers.contains(player)){
			robbers.remove(player);
		}
		if(citizens.contains(player)){
			citizens.remove(player);
		}
	}
	
	/**
	 * Checks the lists in a fixed order and returns null for a player in none of the four.
	 */
	public String getRole(Player player) {
		if(cops.contains(player)) {
			return "cop";
		} else if(inmates.contains(player)) {
			return "inmate";
		} else if(robbers.contains(player)) {
			return "robber";
		} else if(citizens.contains(player)){
			return "citizen";
		}
		else {
			return null;
		}
	}
	
	/**
	 * Walks the online players in array order: the first half, rounded down, become citizens and
	 * the rest become cops, so 5 players give 2 citizens and 3 cops. Each is also added to
	 * allPlayers.
	 */
	public void setRoles() {
		int counter = 0;
		for(Player player : server.getOnlinePlayers()) {
			counter = counter + 1;
			if(counter <= server.getOnlinePlayers().length / 2 ) {
				setRole(player,"citizen");
			}
			else {
				setRole(player,"cop");
			}
			allPlayers.add(player);
		}
		return;
	}
	
	/**
	 * Builds a role-prefixed name for broadcasts; isFirst false lowercases the prefix for use
	 * mid-sentence, so Policeman becomes policeman before the display name.
	 */
	public String getTitle(Player player, boolean isFirst) {
		String name = "";
		if(getRole(player).equals("robber")) {
			name = "Criminal ";
		}
		else if(getRole(player).equals("inmate"))
		{
			name = "Prisoner ";
		}
		else if(getRole(player).equals("citizen")) {
			name = "Citizen ";
		}
		else if(getRole(player).equals("cop")) {
			name = "Policeman ";
		}
		else {
			name = null;
		}
		if(isFirst == false) {
			name = name.toLowerCase();
		}
		name = name + player.getDisplayName();
		return name;
	}

	/**
	 * Only reaches players in allPlayers, and each line is prefixed with CopsAndRobbers.cmdName.
	 */
	public void tellAll(String message) {
		for(Player pl : allPlayers) {
			pl.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + message);
		}
	}
	
	public void tellGroup(ArrayList<Player> pl, String message) {
		for(Player p : pl) {
			p.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + message);
		}
	}
	
	/**
	 * The goodbye is sent before allPlayers is cleared so players still receive it; running is set
	 * false last.
	 */
	public void end() {
		tellAll("Game ended.");
		allPlayers.clear();
		cops.clear();
		robbers.clear();
		inmates.clear();
		citizens.clear();
		copSpawn = null;
		inmateSpawn = null;
		HandlerList.unregisterAll(playerListener);
		HandlerList.unregisterAll(creatorListener);
		running = false;
	}
	
	
}
