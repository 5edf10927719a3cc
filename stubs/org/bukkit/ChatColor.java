// Bukkit API stand-in
package org.bukkit;
public enum ChatColor {
	BLACK, DARK_BLUE, YELLOW, GREEN, RED, BOLD, RESET;
	public String toString() { return "\u00a7" + "01eaclr".charAt(ordinal()); }
}
