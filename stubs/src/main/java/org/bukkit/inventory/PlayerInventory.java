// Stand-in for the Bukkit API's PlayerInventory: one stack for each item id, and the id of the stack in hand.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

public class PlayerInventory {
	private final Map<Integer, Integer> amounts = new TreeMap<Integer, Integer>();
	private int held;

	public void addItem(ItemStack item) {
		amounts.merge(item.getTypeId(), item.getAmount(), Integer::sum);
	}

	public void removeItem(ItemStack item) {
		int left = amounts.getOrDefault(item.getTypeId(), 0) - item.getAmount();
		if(left > 0) {
			amounts.put(item.getTypeId(), left);
		} else {
			amounts.remove(item.getTypeId());
		}
	}

	public boolean contains(int id) {
		return amounts.containsKey(id);
	}

	public void clear() {
		amounts.clear();
	}

	/** Takes the stack of that id into the hand; the hand is empty if there is none. */
	public void hold(int id) {
		held = contains(id) ? id : 0;
	}

	public ItemStack getItemInHand() {
		return contains(held) ? new ItemStack(held, amounts.get(held)) : new ItemStack(0, 0);
	}

	@Override
	public String toString() {
		return amounts.toString();
	}
}
