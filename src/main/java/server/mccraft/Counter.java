package server.mccraft;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Ticks once per run; the owner schedules it every 20 ticks, so ten runs take about ten seconds
 * before one water point drains.
 */
public class Counter extends BukkitRunnable{
	
	private int time = 0; //Masodperc szamlalo, 10-nel vonunk le vizet
	private int water = 50; //Mennyi vize van meg a jatekosnak (maximum 50)
	private Player p;
	
	public Counter(Player p) {
		this.p = p;
		
		//Letrehozzuk a scoreboardot
			Main.setScoreboard(this);
		
	}
	
	/**
	 * Adds 4 and caps at 50, so drinking at 48 gives 50, not 52.
	 */
	public void drinked() {
		//Ha ivott
		
		water = water + 4; //+4 ot ad a viznek
		
		if(water > 50) { //Maximum 50
			water = 50;
		}
		
		//Scoreboard
		Main.setScoreboard(this);
		
		
	}
	
	public Player getPlayer() {
		return p;
	}
	
	public int getWater() {
		return water;
	}

	@Override
	public void run() {
		
		time++;
		
		if(time >= 10) { //10 masodpercenkent
			
			time = 0;
			
			if(water > 0) { // ha van viz, levonunk
				water--;
				Main.setScoreboard(this);
			}else {// ha nincs, sebzodik
				// At zero water the player loses one health point every ten runs until they drink
				// or respawn.
				p.damage(1);
			}
			
		}
		
	}
	
	public void setDrink(int water) {
		this.water = water;
		Main.setScoreboard(this);
	}
	
}
