package org.bukkit.command;

import java.io.PrintStream;
import java.util.List;

/**
 * Stand-in for the Bukkit API's CommandSender, not the real API: prints each message it receives as
 * "[NAME] text". Null permissions stand for every permission, as the console holds.
 */
public class CommandSender {
	private final String name;
	private final List<String> permissions;
	private final PrintStream out;

	public CommandSender(String name, List<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}
}
