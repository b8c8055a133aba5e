package me.mimerio.sf.managers;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Writes the default config.yml into the plugin's data folder when it is absent, then loads it
 * for SettingsManager.
 */
public class DataManager {
	public static FileConfiguration config;

	public static void setup(JavaPlugin plugin) {
		plugin.saveDefaultConfig();
		config = plugin.getConfig();
	}
}
