// Bukkit stand-in
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

public record Block(Location getLocation, Inventory inventory) {
	public int getTypeId() { return inventory == null ? 0 : 54; }
	/**
	 * Always yields a Chest here, even for blocks without one, unlike Bukkit.
	 */
	public BlockState getState() { return (Chest) () -> inventory; }
}
