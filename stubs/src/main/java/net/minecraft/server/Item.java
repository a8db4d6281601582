// Stand-in for CraftBukkit's net.minecraft.server.Item: the items that the plugin names, with their ids.
package net.minecraft.server;

public class Item {
	public static final Item WOOD_SWORD = new Item(268);
	public static final Item SUGAR = new Item(353);

	public final int id;

	private Item(int id) {
		this.id = id;
	}
}
