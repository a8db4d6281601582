// Stand-in for the Spout API's SpoutManager.
package org.getspout.spoutapi;

import org.bukkit.entity.Player;
import org.getspout.spoutapi.player.SpoutPlayer;

public class SpoutManager {
	/** The stand-in server's players are Spout players. */
	public static SpoutPlayer getPlayer(Player player) {
		return (SpoutPlayer) player;
	}
}
