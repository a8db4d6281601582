// Stand-in for the Minecraft server: loads the plugin from its plugin.yml and plays console lines from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.event.inventory.InventoryCraftEvent;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, World {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final CommandSender console = message -> tell("console", message);

	public static void main(String[] args) throws Exception {
		new StandInServer().run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Prints a message that NAME is sent, chat colour codes left out. */
	static void tell(String name, String message) {
		System.out.println(name + ": " + message.replaceAll("\u00A7.", ""));
	}

	/** Loads the plugin that plugin.yml on the class path names, then plays the lines until they end. */
	@SuppressWarnings("unchecked")
	public void run(BufferedReader in) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for(String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			// Each command gets only its name from plugin.yml, with no owner, usage or aliases.
			commands.put(name, new PluginCommand());
		}
		Bukkit.setServer(this);
		((JavaPlugin) Class.forName((String) description.get("main")).newInstance()).onEnable();
		for(String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if(line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			try {
				play(line.split("\\s+"));
			} catch(RuntimeException e) {
				System.out.println("Error on line: " + line);
				e.printStackTrace(System.out);
			}
		}
	}

	private void play(String[] words) {
		if(words[0].equals("join")) {
			players.put(words[1], new StandInPlayer(words[1], this));
			pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
			return;
		}
		if(words[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(players.get(words[1])));
			players.remove(words[1]);
			return;
		}
		if(words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
			String label = words[1].substring(1);
			PluginCommand command = commands.get(label);
			if(command == null) {
				sender.sendMessage("Unknown command");
			} else {
				// The executor's result is ignored, while Bukkit sends the command's usage when
				// the executor returns false.
				command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
			}
			return;
		}
		StandInPlayer player = players.get(words[0]);
		switch(words[1]) {
		case "give":
			player.getInventory().addItem(new ItemStack(Integer.parseInt(words[2]), Integer.parseInt(words[3])));
			break;
		case "hold":
			player.getInventory().hold(Integer.parseInt(words[2]));
			break;
		case "click":
			pluginManager.callEvent(new PlayerInteractEvent(player, player.getItemInHand(), () -> new Location(
					Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]))));
			break;
		case "use":
			pluginManager.callEvent(new PlayerInteractEvent(player, player.getItemInHand(), null));
			break;
		case "sneak":
			player.sneaking = !player.sneaking;
			break;
		case "ignite":
			pluginManager.callEvent(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, player));
			break;
		case "hit":
			// Deals no damage, so health stays as it was, unlike a real hit.
			pluginManager.callEvent(new EntityDamageByEntityEvent(player, players.get(words[2])));
			break;
		case "kill":
			StandInPlayer other = players.get(words[2]);
			other.killer = player;
			// Fires the death without health falling to zero, as it would on a real server.
			pluginManager.callEvent(new EntityDeathEvent(other));
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(other, new Location(0, 64, 0));
			pluginManager.callEvent(respawn);
			other.teleport(respawn.getRespawnLocation());
			break;
		case "rightclick":
			pluginManager.callEvent(new PlayerInteractEntityEvent(player, players.get(words[2])));
			break;
		case "craft":
			ItemStack result = new ItemStack(Integer.parseInt(words[2]), 1);
			pluginManager.callEvent(new InventoryCraftEvent(player, result));
			player.getInventory().addItem(result);
			break;
		case "status":
			System.out.println(player.status());
			break;
		default:
			System.out.println("Unknown action: " + words[1]);
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}
