// Stand-in for the Bukkit API's Server.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	Player[] getOnlinePlayers();

	PluginCommand getPluginCommand(String name);
}
