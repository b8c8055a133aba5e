/*
 * Converts &-prefixed color codes in chat text to Minecraft color codes.
 */
package me.mimerio.sf.utils;

import net.md_5.bungee.api.ChatColor;

public class Utils {
	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
