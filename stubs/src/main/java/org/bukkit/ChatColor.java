// Stand-in for the Bukkit API's ChatColor: the chat colour codes.
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
