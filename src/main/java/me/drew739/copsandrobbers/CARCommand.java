/*
 * Handles the /car chat command: console senders are turned away, no arguments prints a help list,
 * and "new" ends any running game and builds a new Game with the sender as its creator. Every
 * other subcommand reads or changes that Game's player lists. The Game is held in a field, so
 * everyone using /car shares the most recently created one. Listing, role and end subcommands run
 * only while its running flag is set; otherwise the sender is told to start a game first.
 */
package me.drew739.copsandrobbers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CARCommand implements CommandExecutor {
	
	/**
	 * Passed to each new Game, which uses it to register its listeners with the server.
	 */
	CopsAndRobbers plugin;
	/**
	 * Most recent game started with /car new; null until the first one, and kept after it ends, so
	 * later subcommands check both null and the running flag.
	 */
	Game game;
	
	public CARCommand(CopsAndRobbers cor) {
		plugin = cor;
	}

	/**
	 * Every path returns true, so the server never answers with the command's usage text; the
	 * first argument picks the action and is matched ignoring case.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		Player player = null;
		if(sender instanceof Player) {
			player = (Player) sender;
		}
		else
		{
			// Non-player senders such as the console only get a line on standard output, and
			// nothing else runs.
			System.out.println(CopsAndRobbers.cmdName + "You must be a player to execute commands.");
			return true;
		}
		if(args.length == 0) {
			sender.sendMessage(ChatColor.YELLOW + "Commands: ");
			sender.sendMessage(ChatColor.YELLOW + " " + "/car new - Starts new game.");
			sender.sendMessage(ChatColor.YELLOW + " " + "/car end - Ends current game.");
			sender.sendMessage(ChatColor.YELLOW + " " + "/car laws - Lists active laws.");
			sender.sendMessage(ChatColor.YELLOW + " " + "/car cops - Lists all cops.");
			sender.sendMessage(ChatColor.YELLOW + " " + "/car robbers - Lists all robbers.");
			sender.sendMessage(ChatColor.YELLOW + " " + "/car prisoners - Lists all prisoners.");
			sender.sendMessage(ChatColor.YELLOW + " " + "/car citizens - Lists all citizens.");
			sender.sendMessage(ChatColor.YELLOW + " " + "/car role <player> [role] - Sets role of given player.");
			return true;
		}
		else if(args[0].equalsIgnoreCase("new")){
			// An older game is ended only if it is still running, so its end message and listener
			// removal happen once before it is replaced.
			if(game != null) {
				if(game.running) {
					game.end();
				}
			}
			// The new Game marks itself running at once and starts the spawn-setup steps with the
			// sender as creator, so the other subcommands already pass the running check before
			// roles exist.
			game = new Game(player,plugin);
			return true;
		}
		if(game != null && game.running) {
			if(args[0].equalsIgnoreCase("laws")){
				sender.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Laws: ");
				sender.sendMessage(ChatColor.YELLOW + "  " + "Murder");
				sender.sendMessage(ChatColor.YELLOW + "  " + "Arson");
				sender.sendMessage(ChatColor.YELLOW + "  " + "Assault");
				sender.sendMessage(ChatColor.YELLOW + "  " + "Drug Use");
				sender.sendMessage(ChatColor.YELLOW + "  " + "Drug Production");
				sender.sendMessage(ChatColor.YELLOW + "  " + "Drug Dealing");
				return true;
			}
			else if(args[0].equalsIgnoreCase("cops")){
				sender.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Police Force: ");
				for(Player cop : game.cops)
				{
					sender.sendMessage(ChatColor.YELLOW + "  " + cop.getDisplayName());
				}
				return true;
			}
			else if(args[0].equalsIgnoreCase("robbers")){
				if(game.robbers.size() == 0) {
					sender.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Currently, there are no robbers.");
					return true;
				}
				sender.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Wanted criminals: ");
				for(Player robber : game.robbers)
				{
					sender.sendMessage(ChatColor.YELLOW + "  " + robber.getDisplayName());
				}
				return true;
			}
			else if(args[0].equalsIgnoreCase("prisoners")){
				if(game.inmates.size() == 0) {
					sender.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Currently, there are no prisoners.");
					return true;
				}
				sender.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Prisoners: ");
				for(Player prisoner : game.inmates)
				{
					sender.sendMessage(ChatColor.YELLOW + "  " + prisoner.getDisplayName());
				}
				return true;
			}
			else if(args[0].equalsIgnoreCase("citizens")){
				if(game.citizens.size() == 0) {
					sender.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Currently, all the citizens are robbers or prisoners.");
					return true;
				}
				sender.sendMessage(ChatColor.YELLOW + CopsAndRobbers.cmdName + "Citizens: ");
				for(Player citizen : game.citizens)
				{
					sender.sendMessage(ChatColor.YELLOW + "  " + citizen.getDisplayName());
				}
				return true;
			}
			else if(args[0].equalsIgnoreCase("role")){
				if(args.length < 2) {
					sender.sendMessage(ChatColor.RED + CopsAndRobbers.cmdName + "Usage: /car role <player> [role]");
					return true;
				}
				// Finds the target by comparing the second argument with each game player's
				// display name, ignoring case; the first match is acted on and the command stops
				// there.
				for(Player pl : game.allPlayers) {
					if(!args[1].equalsIgnoreCase(pl.getDisplayName())) {
						continue;
					}
					else {
						if(args.length < 3) {
							continue;
						}
						if(args[2].equalsIgnoreCase("cop")) {
							game.setRole(pl,"cop");
						}
						else if(args[2].equalsIgnoreCase("robber")) {
							game.setRole(pl,"robber");
						}
						else if(args[2].equalsIgnoreCase("prisoner")) {
							// The player-facing word prisoner maps to the internal inmate role
							// used by Game.
							game.setRole(pl,"inmate");
						}
						else if(args[2].equalsIgnoreCase("citizen")) {
							game.setRole(pl,"citizen");
						}
						else {
							sender.sendMessage(ChatColor.RED + CopsAndRobbers.cmdName + "No such role exists.");
							return true;
						}
						return true;
					}
				}
				sender.sendMessage(ChatColor.RED + CopsAndRobbers.cmdName + "No such player exists.");
				return true;
			}
			else if(args[0].equalsIgnoreCase("end")) {
				game.end();
				return true;
			}
			// Unknown subcommands during a game end here and are ignored without a message.
			return true;
		}
		else {
			player.sendMessage(ChatColor.RED + CopsAndRobbers.cmdName + "A game must be started before you can use these commands!");
			return true;
		}
	}

}
