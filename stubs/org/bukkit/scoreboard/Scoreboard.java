// Bukkit API stand-in
package org.bukkit.scoreboard;
public interface Scoreboard {
	@Deprecated
	Objective registerNewObjective(String name, String criteria);
	void clearSlot(DisplaySlot slot);
}
