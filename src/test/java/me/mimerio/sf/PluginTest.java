/*
 * Runs the plugin's /fly command end to end through the Server class and compares what each sender
 * received with the expected text. Each test starts a fresh server over an empty temporary plugins
 * folder, with Alice online holding all four permissions and Bob holding none. type() clears the
 * shared output buffer before each batch of lines, so an assertion sees only that batch's
 * messages. flies() finds a player by name and checks that allowed flight and flying stay in step.
 */
package me.mimerio.sf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plugin in the stand-in server, as the start command does, and types its commands.
 */
class PluginTest {
	/**
	 * Each constant ends in a newline because every message is printed with println.
	 */
	private static final String USAGE = "Usage: /fly [help|author|toggle [name]]\n";
	private static final String ON = "[SF] Fly enabled.\n";
	private static final String OFF = "[SF] Fly disabled.\n";

	/**
	 * JUnit hands each test a new empty directory, so the first start always copies the default
	 * config.yml.
	 */
	@TempDir
	File plugins;

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Autoflush and UTF-8 keep the buffer current and match how type() decodes it.
		server = new Server(plugins, new PrintStream(output, true, StandardCharsets.UTF_8));
		type("join Alice sf.fly sf.help sf.author sf.fly.others", "join Bob");
	}

	/** Runs the console lines and returns what the senders received, colour codes left out. */
	private String type(String... lines) {
		// Drops earlier output, such as the "Enabled" line printed at start.
		output.reset();
		for (String line : lines) {
			server.run(line);
		}
		// Removes section-sign colour codes, so "§8[§bSF§8]" compares as "[SF]".
		return ChatColor.stripColor(output.toString(StandardCharsets.UTF_8));
	}

	private static String denied(String permission) {
		return "[Bob] [SF] You do not have permission to do this. (" + permission + ")\n[Bob] " + USAGE;
	}

	private boolean flies(String name) {
		Player player = server.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().get();
		// Player.setFlying throws unless flight is allowed first, so enabling flight must allow it
		// before setting it.
		assertEquals(player.getAllowFlight(), player.isFlying());
		return player.isFlying();
	}

	@Test
	void startWritesTheDefaultConfigAndReadsItsEditsOnTheNextStart() throws Exception {
		assertEquals("[Alice] " + ON, type("Alice: /fly"));
		// The raw bytes still hold colour codes, which shows that the config's & codes were
		// translated.
		assertTrue(output.toString(StandardCharsets.UTF_8).contains("\u00a78[\u00a7bSF\u00a78] \u00a7aFly"));

		Path config = plugins.toPath().resolve("SF/config.yml");
		Files.writeString(config, Files.readString(config).replace("&bSF", "&bWings"));
		// A second start reuses the folder, and saveDefaultConfig keeps the edited file, so the
		// new prefix appears.
		start();
		assertEquals("[Alice] [Wings] Fly enabled.\n", type("Alice: /fly"));
	}

	@Test
	void flyTogglesOwnFlight() {
		assertEquals("[Alice] " + ON, type("Alice: /fly"));
		assertTrue(flies("Alice"));
		assertEquals("[Alice] " + OFF, type("Alice: /fly"));
		assertFalse(flies("Alice"));
		assertEquals(denied("sf.fly"), type("Bob: /fly"));
		assertEquals("[Alice] " + USAGE, type("Alice: /fly wings"));
	}

	@Test
	void toggleWordTogglesOwnFlight() {
		assertEquals("[Alice] " + ON, type("Alice: /fly toggle"));
		// The subcommand word is matched regardless of case.
		assertEquals("[Alice] " + OFF, type("Alice: /fly TOGGLE"));
		assertFalse(flies("Alice"));
		assertEquals(denied("sf.fly"), type("Bob: /fly toggle"));
	}

	@Test
	void helpShowsItsLinesAndAToggleButton() {
		assertEquals("[Alice] [SF] /fly help - Shows this Help Page.\n"
				+ "[Alice] [SF] /fly - Toggles Fly for yourself.\n"
				+ "[Alice] [SF] /fly toggle [name] - Toggle fly for others\n"
				+ "[Alice] \n"
				+ "[Alice] [Toggle Fly] (click: /fly)\n"
				+ "[Alice] " + USAGE, type("Alice: /fly help"));
		assertEquals(denied("sf.help"), type("Bob: /fly help"));
	}

	@Test
	void authorShowsTheConfiguredLine() {
		assertEquals("[Alice] [SF] SF was made by mimerio.\n[Alice] " + USAGE, type("Alice: /fly author"));
		assertEquals(denied("sf.author"), type("Bob: /fly author"));
	}

	@Test
	void playerTogglesAnotherByName() {
		// The target is told first and the sender second, and the sender's own flight is left
		// unchanged.
		assertEquals("[Bob] " + ON + "[Alice] " + ON, type("Alice: /fly toggle BOB"));
		assertTrue(flies("Bob"));
		assertFalse(flies("Alice"));
		assertEquals("[Bob] " + OFF + "[Alice] " + OFF, type("Alice: /fly toggle bob"));
		assertFalse(flies("Bob"));
		assertEquals(denied("sf.fly.others"), type("Bob: /fly toggle Alice"));
		assertFalse(flies("Alice"));
		assertEquals("[Alice] " + USAGE, type("Alice: /fly toggle Carol"));
	}

	@Test
	void consoleTogglesAPlayerByName() {
		// The console's null permission list counts as holding every permission.
		assertEquals("[Bob] " + ON + "[console] " + ON, type("fly toggle bob"));
		assertTrue(flies("Bob"));
		assertEquals("[Bob] " + OFF + "[console] " + OFF, type("fly toggle bob"));
		assertFalse(flies("Bob"));
		assertEquals("[console] " + USAGE, type("fly toggle Carol"));
	}

	@Test
	void consoleWithAnotherWordCountMustBeAPlayer() {
		assertEquals("[console] [SF] You must be a player to do this.\n[console] " + USAGE, type("fly"));
	}
}
