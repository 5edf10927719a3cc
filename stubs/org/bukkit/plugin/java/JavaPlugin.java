// Bukkit API stand-in
package org.bukkit.plugin.java;
import java.io.*;
import java.util.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;
public abstract class JavaPlugin implements Plugin {
	// Set by the server
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public File configFile;
	private FileConfiguration config;
	public PluginCommand getCommand(String name) { return commands.get(name); }
	public FileConfiguration getConfig() {
		if(config == null) {
			config = new FileConfiguration();
			try(Reader in = new FileReader(configFile)) {
				config.values.putAll(new Yaml().<Map<String, Object>>load(in));
			} catch(IOException e) {} // nothing saved yet
		}
		return config;
	}
	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try(Writer out = new FileWriter(configFile)) {
			out.write(new Yaml().dumpAsMap(getConfig().values));
		} catch(IOException e) {
			// A failed write throws here, while Bukkit only logs the error and goes on.
			throw new UncheckedIOException(e);
		}
	}
	public void onEnable() {}
	public void onDisable() {}
}
