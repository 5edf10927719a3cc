package server.mccraft;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Events implements Listener {

	/**
	 * Holds one Counter per player on join, but a potion drunk with no Counter adds another, so
	 * lookups take the first match.
	 */
	static List<Counter> players = new ArrayList<Counter>();
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		//Welcome message
			p.sendMessage(ChatColor.YELLOW + "=============================================");
			p.sendMessage(Main.prefix + ChatColor.YELLOW + "The developer of the WaterDrink plugin is the owner of the Hungarian server Blockhaven!");
			p.sendMessage(Main.prefix + ChatColor.YELLOW  + "blockhaven.example");
			p.sendMessage(ChatColor.YELLOW + "=============================================");
			
			
		
		//Konstruktorozuk a Countert es at is adjuk neki a playert
			Counter c = new Counter(p);
			
			//Elinditjuk a Counter timert
			c.runTaskTimer(Main.getInstance(), 20, 20);
			
			//Hozzadjuk a countert a listahoz
			players.add(c);
			
			
		//Mentett vizszint betoltese
			if(Main.getInstance().getConfig().contains(p.getName())) {
				// Runs after the timer starts, so a saved value replaces the default 50 before the
				// first drain.
				c.setDrink(Main.getInstance().getConfig().getInt(p.getName()));
			}
		
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		
		// Iterates over a copy because removing from players inside its own loop would throw a
		// concurrent modification error.
		List<Counter> cs = new ArrayList<Counter>();
		
		for(Counter c : players) {
			cs.add(c);
		}
		
		for(Counter c : cs) {
			// Matches by reference, so it only finds the Counter built with this same Player
			// object.
			if(c.getPlayer() == p) { //Ha ugyanaz a player
				 
				//Torlom a listabol
				
					players.remove(c);
				
				//Timer leallitasa, a counter ne fusson tovabb
					
					c.cancel();
					
					
				//Mentse el hogy mennyi vize van
					
					Main.getInstance().getConfig().set(p.getName(), c.getWater());
					// Writes the config file on every quit, keyed by player name; a renamed player
					// starts again at 50.
					Main.getInstance().saveConfig();
						
				
			}
		}
		
		cs.clear();
		
	}
	
	@EventHandler
	public void onDrink(PlayerItemConsumeEvent e) {
		
		Player p = e.getPlayer();
		
		// Only potions count as drinks; other consumables leave water unchanged.
		if(e.getItem().getType() != Material.POTION) {
			
			return;
			
		}
		
		for(Counter c : players) {
			if(c.getPlayer() == p) {
				
				//ITTUNK!!!!!
				
					c.drinked();
					// Returning here stops the fallback below from creating a second Counter for a
					// tracked player.
					return;
					
			}
		}
		
		//Ha nem vagyok a counterek kozott akkor uj emberke
		Counter c = new Counter(p);
		//Elinditjuk a Counter timert
		c.runTaskTimer(Main.getInstance(), 20, 20);
		//Hozzadjuk a countert a listahoz
		players.add(c);
		
	}
	
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		
		Player p = e.getPlayer();
		
		for(Counter c : players) {
			if(c.getPlayer() == p) {
				
				//Ujraeledes, reset a viznek
				
				c.setDrink(50);
				
			}
		}
		
	}
	
	
}
