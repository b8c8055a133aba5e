package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API's Player, not the real API: a sender with a flight state. As in
 * Bukkit, it refuses to fly while flight is not allowed.
 */
public class Player extends CommandSender {
	private boolean allowFlight;
	private boolean flying;

	public Player(String name, List<String> permissions, PrintStream out) {
		super(name, permissions, out);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		if (flying && !allowFlight) {
			throw new IllegalArgumentException("This player may not fly: flight is not allowed");
		}
		this.flying = flying;
	}

	public Player spigot() {
		return this;
	}

	/** Prints the component's text and the command it runs when clicked. */
	public void sendMessage(BaseComponent component) {
		sendMessage(component.toPlainText() + " (click: " + component.getClickEvent().getValue() + ")");
	}
}
