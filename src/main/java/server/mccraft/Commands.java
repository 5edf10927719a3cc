/*
 * Runs the plug-in's command and ignores its arguments: a player is passed to Main.hideScoreboard,
 * any other sender gets a red refusal, and returning true keeps Bukkit from printing the usage
 * text.
 */
package server.mccraft;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			Main.hideScoreboard((Player) sender);
		} else {
			sender.sendMessage(Main.prefix + ChatColor.RED + "Only players can use this command!");
		}
		
		return true;
	}
	
}
