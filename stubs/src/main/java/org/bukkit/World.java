// Bukkit stand-in
package org.bukkit;

import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.Inventory;

public record World(String getName, Map<Location, Inventory> chests) {
	public Block getBlockAt(int x, int y, int z) {
		Location location = new Location(x, y, z);
		return new Block(location, chests.get(location));
	}
	/**
	 * Only chest inventories exist here, so any other position reports type 0.
	 */
	public int getBlockTypeIdAt(int x, int y, int z) { return getBlockAt(x, y, z).getTypeId(); }
}
