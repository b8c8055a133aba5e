/*
 * Handles the fly command by how many arguments it gets. With no argument or "toggle", a player
 * switches their own flight; "help" and "author" print text; two arguments switch flight for a
 * named online player. Senders that are not players can only use the two-argument form. All
 * messages and permission nodes come from SettingsManager's static fields, so
 * SettingsManager.reloadConfig must already have run. Each message passes through Utils.chat,
 * which turns & codes into colors.
 */
package me.mimerio.sf.commands;

import me.mimerio.sf.managers.SettingsManager;
import me.mimerio.sf.utils.Utils;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SFCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Players can use every argument form; any other sender, such as the console, goes to the
		// else branch.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// fly help | fly author | fly toggle
			if (args.length == 1) {
				// The three subcommand checks are separate ifs rather than else-ifs, but one word
				// can match at most one of them. A word that matches none ends at the final return
				// false.
				if (args[0].equalsIgnoreCase("help")) {
					if (p.hasPermission(SettingsManager.help)) {
						p.sendMessage(
								Utils.chat(SettingsManager.prefix + "&7/fly help - Shows this Help Page."));
						p.sendMessage(Utils.chat(SettingsManager.prefix + "&7/fly - Toggles Fly for yourself."));
						p.sendMessage(Utils.chat(
								SettingsManager.prefix + "&7/fly toggle [name] - Toggle fly for others"));
						p.sendMessage("");
						// Clicking this line makes the client run /fly, which switches the
						// player's own flight.
						TextComponent message = new TextComponent(Utils.chat("&8[&bToggle Fly&8]"));
						message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/fly"));
						p.spigot().sendMessage(message);
					} else {
						// The missing node is added in parentheses so the player sees which
						// permission they lack, for example prefix + message + " (" + node + ")".
						p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.insufficientperms
								+ " (" + SettingsManager.help + ")"));
					}

				}
				if (args[0].equalsIgnoreCase("author")) {

					if (p.hasPermission(SettingsManager.authorperm)) {
						p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.author));
					} else {
						p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.insufficientperms
								+ " (" + SettingsManager.authorperm + ")"));
					}

				}
				if (args[0].equalsIgnoreCase("toggle")) {
					if (p.hasPermission(SettingsManager.fly)) {
						// The switch reads getAllowFlight, not isFlying. If flight is not allowed,
						// it is allowed and started; otherwise both flags are cleared. So a player
						// who may fly but stands on the ground has flight turned off.
						if (p.getAllowFlight() == false) {
							p.setAllowFlight(true);
							p.setFlying(true);
							p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.flyenabled));
							return true;
						}
						// Reached only when flight was already allowed.
						p.setAllowFlight(false);
						p.setFlying(false);
						p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.flydisabled));
						return true;

					}
					p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.insufficientperms + " ("
							+ SettingsManager.fly + ")"));
				}
			}
			// fly
			if (args.length == 0) {
				// This toggle repeats the one under "toggle", so a change to one should be copied
				// to the other to keep them the same.
				if (p.hasPermission(SettingsManager.fly)) {
					if (p.getAllowFlight() == false) {
						p.setAllowFlight(true);
						p.setFlying(true);
						p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.flyenabled));
						return true;
					}
					p.setAllowFlight(false);
					p.setFlying(false);
					p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.flydisabled));
					return true;

				}
				p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.insufficientperms + " ("
						+ SettingsManager.fly + ")"));
			}
			// fly toggle <name>
			if (args.length == 2) {
				// The target is found by a case-insensitive name match over online players.
				// args[0] is never read here, so the first word can be anything.
				for (Player player : Bukkit.getServer().getOnlinePlayers()) {
					if (player.getName().equalsIgnoreCase(args[1])) {
						// Permission is checked only after a name matches, so an unmatched name
						// sends no message at all.
						if (p.hasPermission(SettingsManager.flyothers)) {
							if (player.getAllowFlight() == false) {
								player.setAllowFlight(true);
								player.setFlying(true);
								player.sendMessage(
										Utils.chat(SettingsManager.prefix + SettingsManager.flyenabled));
								// The target and the sender both get the same message.
								p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.flyenabled));
								return true;
							}
							player.setAllowFlight(false);
							player.setFlying(false);
							player.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.flydisabled));
							p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.flydisabled));
							return true;
						} else {
							p.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.insufficientperms
									+ " (" + SettingsManager.flyothers + ")"));
						}
					}
				}
				// Reached when no online name matched or the sender lacked flyothers.
				return false;
			}
		} else {
			// fly toggle <name> (console)
			if (args.length == 2) {
				if (args.length == 2) {
					// Same lookup and switch as the player's two-argument form, with the
					// permission checked on the sender.
					for (Player player : Bukkit.getServer().getOnlinePlayers()) {
						if (player.getName().equalsIgnoreCase(args[1])) {
							if (sender.hasPermission(SettingsManager.flyothers)) {
								if (player.getAllowFlight() == false) {
									player.setAllowFlight(true);
									player.setFlying(true);
									player.sendMessage(
											Utils.chat(SettingsManager.prefix + SettingsManager.flyenabled));
									sender.sendMessage(
											Utils.chat(SettingsManager.prefix + SettingsManager.flyenabled));
									return true;
								}
								player.setAllowFlight(false);
								player.setFlying(false);
								player.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.flydisabled));
								sender.sendMessage(
										Utils.chat(SettingsManager.prefix + SettingsManager.flydisabled));
								return true;
							}
							sender.sendMessage(Utils.chat(SettingsManager.prefix + SettingsManager.insufficientperms
									+ " (" + SettingsManager.flyothers + ")"));
						}
					}
					// Returning here skips the must-be-player message below.
					return false;
				}
			}
			// Any other argument count from a non-player ends here.
			sender.sendMessage(
					Utils.chat(SettingsManager.prefix + SettingsManager.mustbeplayer));

		}
		return false;
	}

}
