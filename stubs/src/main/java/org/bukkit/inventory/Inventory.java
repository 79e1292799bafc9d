// Bukkit stand-in
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private ItemStack[] slots = new ItemStack[27];
	public int getSize() { return slots.length; }
	public ItemStack[] getContents() { return slots; }
	/**
	 * Silently truncates longer arrays, where Bukkit throws.
	 */
	public void setContents(ItemStack[] items) { slots = Arrays.copyOf(items, slots.length); }
	public void clear() { Arrays.fill(slots, null); }
}
