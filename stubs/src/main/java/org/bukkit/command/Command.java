package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's Command, not the real API: what an executor is handed.
 */
public class Command {
}
