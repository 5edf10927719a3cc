// Bukkit API stand-in
package org.bukkit;
public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), YELLOW('e'), GREEN('a'), RED('c'), BOLD('l'), RESET('r');
	private final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
