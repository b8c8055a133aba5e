package org.bukkit;

/**
 * Stand-in for the Bukkit API's Bukkit, not the real API: hands out the running stand-in Server.
 */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
