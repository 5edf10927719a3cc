/*
 * Runs the plugin's lifecycle and its sidebar display. Enabling stores the plugin instance and
 * registers the drink command and the event listener. Disabling writes every tracked player's
 * water level to the config under the player's name. setScoreboard redraws one player's sidebar
 * from their Counter and skips names held in noscb, which hideScoreboard toggles.
 */
package server.mccraft;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin {
	
	
	/**
	 * Set in onEnable and read by Events to schedule Counter timers and reach the config, so it is
	 * null before enabling.
	 */
	private static Plugin instance;

	public static  String prefix = ChatColor.BLACK+""+ChatColor.BOLD+"["+ChatColor.DARK_BLUE+""+ChatColor.BOLD+"WaterDrinker"+ChatColor.BLACK+""+ChatColor.BOLD+"]"+ChatColor.RESET+" ";
	
	/**
	 * Players named here get no sidebar updates until they toggle it back on.
	 */
	private static List<String> noscb = new ArrayList<String>();
	
	public void onEnable() {
		
		final ConsoleCommandSender logger = Bukkit.getServer().getConsoleSender();
		
		logger.sendMessage(ChatColor.YELLOW+"===============================================================================");
		logger.sendMessage(prefix+ChatColor.GREEN+"Setting up WaterDrinker...");
		logger.sendMessage(prefix+ChatColor.YELLOW+"The developer of this plugin is the owner of the Hungarian server Blockhaven!");
		
		// Assigned before registerEvents, so it is already set when a join handler calls
		// getInstance.
		instance = this;
		
		getCommand("drink").setExecutor(new Commands());
		
		PluginManager pm = Bukkit.getServer().getPluginManager();
		
		pm.registerEvents(new Events(), this);
		
		
		logger.sendMessage(prefix+ChatColor.GREEN+"Setup finnished!");
		logger.sendMessage(ChatColor.YELLOW+"===============================================================================");
		
		
	}
	
	public void onDisable() {
		
		// Events.players holds one Counter per tracked player, so this saves levels at shutdown
		// the same way onLeave saves them on each quit.
		for(Counter c : Events.players) {
			getConfig().set(c.getPlayer().getName(), c.getWater());
		}
		saveConfig();
		
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED+"WaterDrinker disabled!");
		
	}
	
	@SuppressWarnings("deprecation")
	public static void setScoreboard(Counter c) {
		
		if(!noscb.contains(c.getPlayer().getName())) {
		
			ScoreboardManager scbm = Bukkit.getServer().getScoreboardManager();
			// A new board is built on every call and replaces the player's current one, so each
			// player gets a separate sidebar.
			Scoreboard s = scbm.getNewScoreboard();
			Objective o = s.registerNewObjective("dummy", "dummy");
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			o.setDisplayName(ChatColor.DARK_BLUE+""+ChatColor.BOLD+"WaterDrinker");
			
			Score score = o.getScore("DrinkPoints");
			// The sidebar number is the raw water level, so a Counter at 37 shows DrinkPoints 37.
			score.setScore(c.getWater());
			
	
			c.getPlayer().setScoreboard(s);
		
		}
		
	}

	public static Plugin getInstance() {
		return instance;
	}
	
	
	//SCOREBOARD COMMAND
	public static void hideScoreboard(Player sender) {
		
		if(noscb.contains(sender.getName())) {
			
			// Being removed only allows future updates, so the sidebar returns at the next
			// setScoreboard call, when water drops or the player drinks.
			noscb.remove(sender.getName());
			sender.sendMessage(prefix+ChatColor.GREEN+"The Drinking Scoreboard will be visible in a while!");
			
		} else {
			
			noscb.add(sender.getName());
			sender.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
			
			sender.sendMessage(prefix+ChatColor.GREEN+"The Drinking Scoreboard has dissapeared, but watch out, you have to drink in this mode too!");
			
		}
		
	}
	
}
