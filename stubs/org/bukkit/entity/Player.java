// Bukkit API stand-in
package org.bukkit.entity;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;
public interface Player extends CommandSender {
	void damage(double amount);
	void setScoreboard(Scoreboard scoreboard);
	Scoreboard getScoreboard();
}
