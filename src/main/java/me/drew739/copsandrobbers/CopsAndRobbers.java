/*
 * When enabled, hands the car command to a CARCommand given this plugin.
 */
package me.drew739.copsandrobbers;

import org.bukkit.plugin.java.JavaPlugin;

public class CopsAndRobbers extends JavaPlugin {

	public static String cmdName = "[CAR] ";

	@Override
	public void onEnable() {
		getCommand("car").setExecutor(new CARCommand(this));
	}

}
