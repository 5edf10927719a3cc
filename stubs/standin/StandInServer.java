// Minecraft server stand-in: runs the plug-in of plugin.yml on typed lines
package standin;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;
public class StandInServer implements Server, PluginManager, ScoreboardManager, ConsoleCommandSender {
	final PrintStream out;
	final JavaPlugin plugin;
	final List<Listener> listeners = new ArrayList<>();
	final Map<String, Human> players = new HashMap<>();
	public StandInServer(File folder, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.setServer(this);
		BukkitRunnable.timers.clear();
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()) plugin.commands.put((String) name, new PluginCommand());
		plugin.configFile = new File(folder, "plugins/" + yml.get("name") + "/config.yml");
		plugin.onEnable();
	}
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) if(!server.type(line)) return;
		server.type("stop");
	}
	// One typed line, one action; false once stopped
	public boolean type(String line) throws Exception {
		String[] w = line.trim().split("\\s+", 3);
		String verb = w[0], name = w.length > 1 ? w[1] : "", rest = w.length > 2 ? w[2] : "";
		CommandSender sender = name.equals("console") ? this : players.get(name);
		if(verb.equals("stop")) {
			plugin.onDisable();
			return false;
		} else if(verb.equals("tick") && name.matches("\\d+")) {
			for(int i = Integer.parseInt(name); i > 0; i--) BukkitRunnable.tick();
		} else if(verb.equals("join") && !name.isEmpty()) {
			players.put(name, new Human(name));
			call(new PlayerJoinEvent(players.get(name)));
		} else if(!verb.matches("eat|respawn|quit|cmd") || name.isEmpty()) {
			print("unknown line: " + line);
		} else if(sender == null || sender == this && !verb.equals("cmd")) {
			print("unknown player: " + name);
		} else if(verb.equals("cmd")) {
			String[] words = rest.split(" ");
			PluginCommand command = plugin.getCommand(words[0]);
			if(command == null) print("unknown command: " + words[0]);
			else command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} else if(verb.equals("quit")) {
			call(new PlayerQuitEvent(players.remove(name)));
		} else if(verb.equals("respawn")) {
			call(new PlayerRespawnEvent((Player) sender));
		} else if(rest.matches("POTION|APPLE")) {
			call(new PlayerItemConsumeEvent((Player) sender, new ItemStack(Material.valueOf(rest))));
		} else {
			print("unknown material: " + rest);
		}
		return true;
	}
	// Calls each @EventHandler method that takes this event
	private void call(PlayerEvent event) throws Exception {
		for(Listener l : listeners) for(Method m : l.getClass().getMethods())
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(l, event);
	}
	private void print(String text) { out.println(text.replaceAll("\u00a7.", "")); }
	public ConsoleCommandSender getConsoleSender() { return this; }
	public PluginManager getPluginManager() { return this; }
	public ScoreboardManager getScoreboardManager() { return this; }
	public Scoreboard getNewScoreboard() { return new Board(); }
	/**
	 * Ignores the plugin argument, while Bukkit throws if that plugin is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	public void sendMessage(String message) { print("console: " + message); }
	public String getName() { return "console"; }
	class Human implements Player {
		final String name;
		double health = 20;
		Board board = new Board();
		Human(String name) { this.name = name; board.holder = name; }
		public String getName() { return name; }
		public void sendMessage(String message) { print(name + ": " + message); }
		/**
		 * Health can drop below zero and nobody dies here, unlike Minecraft, where a player who
		 * reaches 0 health dies.
		 */
		public void damage(double amount) { print(name + " health: " + (health -= amount)); }
		public Scoreboard getScoreboard() { return board; }
		public void setScoreboard(Scoreboard scoreboard) {
			board = (Board) scoreboard;
			board.holder = name;
			print(name + " sidebar: " + board.title + " " + board.entry + "=" + board.score);
		}
	}
	// Scoreboard, objective and score in one
	class Board implements Scoreboard, Objective, Score {
		String holder, title, entry;
		int score;
		/**
		 * Ignores both arguments and returns the board itself, while Bukkit throws on a name
		 * already registered on that scoreboard.
		 */
		public Objective registerNewObjective(String name, String criteria) { return this; }
		public void clearSlot(DisplaySlot slot) { print(holder + " sidebar cleared"); }
		public void setDisplaySlot(DisplaySlot slot) {}
		public void setDisplayName(String displayName) { title = displayName; }
		/**
		 * Keeps only the last entry asked for, so all entries share one score, unlike Bukkit,
		 * which keeps a score for each entry.
		 */
		public Score getScore(String entry) { this.entry = entry; return this; }
		public void setScore(int score) { this.score = score; }
	}
}
