// Bukkit stand-in
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three colors, unlike Bukkit's full set.
	 */
	GREEN, RED, BLUE;

	public String toString() { return "\u00a7" + "ac9".charAt(ordinal()); }
}
