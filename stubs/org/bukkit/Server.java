// Bukkit API stand-in
package org.bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;
public interface Server {
	ConsoleCommandSender getConsoleSender();
	PluginManager getPluginManager();
	ScoreboardManager getScoreboardManager();
}
