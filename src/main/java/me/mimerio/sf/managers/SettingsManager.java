/*
 * Holds plugin messages and permission nodes as static strings. reloadConfig fills them from
 * DataManager.config, and SFCommand reads them.
 */
package me.mimerio.sf.managers;

import org.bukkit.configuration.file.FileConfiguration;

public class SettingsManager {
	/**
	 * Empty until reloadConfig runs.
	 */
	public static String prefix = "";
	public static String mustbeplayer = "";
	public static String author = "";
	public static String authorperm = "";
	public static String help = "";
	public static String fly = "";
	public static String flyothers = "";
	public static String insufficientperms = "";
	public static String flyenabled = "";
	public static String flydisabled = "";
	public static String playernotfound = "";

	/**
	 * DataManager.setup must have run first. Every field is overwritten on each call, and
	 * getString may return null for a missing key, which replaces the empty default.
	 */
	public static void reloadConfig() {
		FileConfiguration c = DataManager.config;

		prefix = c.getString("messages.prefix");
		mustbeplayer = c.getString("messages.must-be-player");
		author = c.getString("author");
		authorperm = c.getString("permissions.author");
		help = c.getString("permissions.help");
		fly = c.getString("permissions.fly.self");
		flyothers = c.getString("permissions.fly.others");
		insufficientperms = c.getString("messages.insufficientperms");
		flyenabled = c.getString("config.fly.enabled");
		flydisabled = c.getString("config.fly.disabled");
		playernotfound = c.getString("config.fly.playernotfound");

	}
}
