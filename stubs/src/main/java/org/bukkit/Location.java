// Bukkit stand-in
package org.bukkit;

/**
 * Unlike Bukkit, there is no world and only int coordinates.
 */
public record Location(int getBlockX, int getBlockY, int getBlockZ) {}
