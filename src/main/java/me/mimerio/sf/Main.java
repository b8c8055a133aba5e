/*
 * Plugin entry point: on enable, binds the "fly" command and loads settings.
 */
package me.mimerio.sf;

import me.mimerio.sf.commands.SFCommand;
import me.mimerio.sf.managers.DataManager;
import me.mimerio.sf.managers.SettingsManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		setup();
	}

	@Override
	public void onDisable() {
	}

	private void setup() {
		register();

		DataManager.setup(this);
		// Must follow DataManager.setup, because reloadConfig reads DataManager.config.
		SettingsManager.reloadConfig();
	}

	private void register() {
		getCommand("fly").setExecutor(new SFCommand());
	}
}
