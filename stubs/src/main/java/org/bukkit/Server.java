package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server, not a real one. It loads the plugin that plugin.yml names, with the
 * data folder plugins/NAME/, registers its commands and enables it, then takes console lines:
 * "join NAME [PERMISSION...]" brings a player online, "NAME: /command ..." is typed by that player,
 * and any other line by the console, which holds every permission.
 */
public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PrintStream out;
	private final CommandSender console;
	private final JavaPlugin plugin;

	public Server(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		console = new CommandSender("console", null, out);
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, name));
		plugin.onEnable();
		out.println("Enabled " + name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Runs one console line. */
	public void run(String line) {
		CommandSender sender = console;
		int colon = line.indexOf(": /");
		Player player = colon < 0 ? null : players.get(line.substring(0, colon));
		if (player != null) {
			sender = player;
			line = line.substring(colon + 3);
		}
		String[] words = line.trim().split("\\s+");
		if (player == null && words[0].equals("join") && words.length > 1) {
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length), out));
			return;
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("There is no such command.");
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (!line.isBlank()) {
				server.run(line);
			}
		}
		server.plugin.onDisable();
	}
}
