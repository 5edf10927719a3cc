// Bukkit API stand-in
package org.bukkit.scheduler;
import java.util.*;
import org.bukkit.plugin.Plugin;
public abstract class BukkitRunnable implements Runnable {
	public static final List<BukkitRunnable> timers = new ArrayList<>();
	private long wait, period;
	/**
	 * Scheduling twice is allowed here, whereas Bukkit throws.
	 */
	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		timers.add(this);
		return new BukkitTask() {};
	}
	public void cancel() { timers.remove(this); }
	// One server tick: each timer whose wait is over runs and waits its period again
	public static void tick() {
		for(BukkitRunnable t : new ArrayList<>(timers)) if(--t.wait <= 0 && timers.contains(t)) {
			t.wait = t.period;
			t.run();
		}
	}
}
