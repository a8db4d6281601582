// Stand-in for the Bukkit API's HandlerList: unregisters a listener from every event.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
	public static void unregisterAll(Listener listener) {
		Bukkit.getServer().getPluginManager().unregisterEvents(listener);
	}
}
