// Bukkit stand-in
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * Cancelling only flips this flag; nothing else reads it.
 */
public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock, boolean[] cancelled) {
	public boolean isCancelled() { return cancelled[0]; }
	public void setCancelled(boolean cancel) { cancelled[0] = cancel; }
}
