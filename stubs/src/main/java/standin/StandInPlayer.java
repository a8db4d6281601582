// Stand-in for the Minecraft server's player, who is also a Spout player.
package standin;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.getspout.spoutapi.player.SpoutPlayer;

class StandInPlayer implements SpoutPlayer {
	private final String name;
	private final StandInServer server;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location = new Location(0, 64, 0);
	private int health = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private String title;
	private String skin;
	boolean sneaking;
	Player killer;

	StandInPlayer(String name, StandInServer server) {
		this.name = name;
		this.server = server;
	}

	String status() {
		return name + " status: health " + health + ", food " + foodLevel + ", saturation " + saturation + ", at " + location
				+ ", title " + title + ", skin " + skin + ", hand " + getItemInHand().getTypeId() + ", inventory " + inventory;
	}

	@Override
	public void sendMessage(String message) {
		StandInServer.tell(name, message);
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public World getWorld() {
		return server;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	@Override
	public void teleport(Location location) {
		this.location = location;
		System.out.println(name + " teleported to " + location);
	}

	@Override
	public int getHealth() {
		return health;
	}

	/**
	 * Takes any value, while CraftBukkit throws for health outside zero to the maximum.
	 */
	@Override
	public void setHealth(int health) {
		this.health = health;
	}

	@Override
	public int getFoodLevel() {
		return foodLevel;
	}

	@Override
	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	@Override
	public float getSaturation() {
		return saturation;
	}

	@Override
	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	/** The stand-in keeps no hunger clock, so exhaustion has no effect. */
	@Override
	public void setExhaustion(float exhaustion) {
	}

	/** The stand-in draws nothing. */
	@Override
	public void playEffect(EntityEffect effect) {
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void setSkin(String url) {
		this.skin = url;
	}
}
