/*
 * Returns a player's UUID as a string, resolved by name through Bukkit's offline-player lookup.
 */
package de.belrano.lobby.utils;

import org.bukkit.Bukkit;

public class UUIDFetcher {

	public static String getPlayerUUID(String playerName) {
		return Bukkit.getOfflinePlayer(playerName).getUniqueId().toString();
	}
}
