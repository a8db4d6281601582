// Stand-in for the Spout API's SpoutPlayer.
package org.getspout.spoutapi.player;

import org.bukkit.entity.Player;

public interface SpoutPlayer extends Player {
	void setTitle(String title);

	void setSkin(String url);
}
