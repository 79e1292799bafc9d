// Bukkit stand-in
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/**
 * Declares only getInventory, so Block.getState can build it as a lambda.
 */
public interface Chest extends BlockState {
	Inventory getInventory();
}
