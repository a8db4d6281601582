// Stand-in for the Bukkit API's BlockIgniteEvent.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Carries no block and cannot be cancelled, unlike Bukkit's.
 */
public class BlockIgniteEvent extends Event {
	public enum IgniteCause {
		FLINT_AND_STEEL, LAVA
	}

	private final IgniteCause cause;
	private final Player player;

	public BlockIgniteEvent(IgniteCause cause, Player player) {
		this.cause = cause;
		this.player = player;
	}

	public IgniteCause getCause() {
		return cause;
	}

	public Player getPlayer() {
		return player;
	}
}
