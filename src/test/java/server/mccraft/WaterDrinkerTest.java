/*
 * Runs the WaterDrinker plug-in inside StandInServer with scripted lines, keeping its plugins
 * folder in a temporary directory, and asserts on the end of the printed log. The tests cover
 * points loaded from the config, the drain over ticks, lost health, drinks, respawn, quitting and
 * the drink command.
 */
package server.mccraft;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import standin.StandInServer;

public class WaterDrinkerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Types the lines to a new server and checks how its output ends
	private void expect(String end, String... lines) throws Exception {
		Events.players.clear(); // as a restarted server would
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer server = new StandInServer(folder.getRoot(), new PrintStream(out));
		for(String line : lines) server.type(line);
		// String.matches must match the whole text, so the [\s\S]* prefix lets the pattern check
		// only the end, newlines included; the full output is used as the failure message.
		assertTrue(out.toString(), out.toString().matches("[\\s\\S]*" + end));
	}

	@Test
	public void enableJoinDisable() throws Exception {
		expect("finnished!\n(.*\n)*.*blockhaven.*\n.*\nAnna sidebar: WaterDrinker DrinkPoints=50\nconsole: WaterDrinker disabled!\n", "join Anna", "stop");
	}

	@Test
	public void savedPointsDrainThenCostHealth() throws Exception {
		// Writes a saved count for Anna into the config file the plug-in reads, before any server
		// exists.
		Files.write(folder.newFolder("plugins", "WaterDrinker").toPath().resolve("config.yml"), "Anna: 1".getBytes());
		expect("=50\n.*=1\n.*=0\nAnna health: 19.0\nAnna health: 18.0\n", "join Anna", "tick 200", "tick 400");
	}

	@Test
	public void potionAddsFourUpToFiftyAppleNothingRespawnResets() throws Exception {
		expect("=48\n.*=50\n.*=49\n.*=50\n", "join Anna", "tick 400", "eat Anna APPLE", "eat Anna POTION", "tick 200", "respawn Anna");
	}

	@Test
	public void quitSavesAndStopsTheCounter() throws Exception {
		expect("=49\nconsole: WaterDrinker disabled!\n", "join Anna", "tick 200", "quit Anna", "tick 400", "stop");
		// Runs a second server on the same folder, so this join reads what the first server's quit
		// saved.
		expect("=50\n.*=49\n", "join Anna");
	}

	@Test
	public void drinkCommandTogglesTheSidebar() throws Exception {
		expect("Anna sidebar cleared\nAnna: .*dissapeared.*\nBob.*=49\nAnna: .*visible.*\nAnna.*=48\nBob.*=48\nconsole: .*Only players.*\n",
			"join Anna", "join Bob", "cmd Anna drink", "tick 200", "cmd Anna drink", "tick 200", "cmd console drink");
	}

}
