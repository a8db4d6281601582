// Stand-in for the Bukkit API's EntityEffect.
package org.bukkit;

public enum EntityEffect {
	HURT
}
