package de.belrano.lobby.sql;

import de.belrano.lobby.Main;
import de.belrano.lobby.utils.data.Data;

/**
 * Coin balances in the Coins table, one row per player keyed by the UUID string.
 */
public class SQLStats {

	private static final PlayerTable COINS = new PlayerTable("Coins", "COINS");

	public static boolean playerExists(String uuid) {
		return COINS.exists(uuid);
	}

	/**
	 * A new player starts with Data.start_coins.
	 */
	public static void createPlayer(String uuid) {
		if(!playerExists(uuid))
			Main.mySQL.update("INSERT INTO Coins(UUID, COINS) VALUES (?, ?)", uuid, Data.start_coins);
	}

	public static int getCoins(String uuid) {
		return COINS.get(uuid, "COINS");
	}

	public static void addCoins(String uuid, int coins) {
		createPlayer(uuid);
		Main.mySQL.update("UPDATE Coins SET COINS = COINS + ? WHERE UUID = ?", coins, uuid);
	}

	public static void removeCoins(String uuid, int coins) {
		addCoins(uuid, -coins);
	}

	public static boolean hasEnoughCoins(String uuid, int coins) {
		return getCoins(uuid) >= coins;
	}
}
