/*
 * Static front for the Boots table: each method hands a fixed column name to one shared
 * PlayerTable, which builds the SQL and runs it on Main.mySQL.
 */
package de.belrano.lobby.sql;

/**
 * Bought boots in the Boots table, one row per player keyed by the UUID string. A new row owns nothing.
 */
public class SQLBoots {

	/**
	 * The five column names must exist in the Boots table; a new row fills each of them with 0.
	 */
	private static final PlayerTable TABLE = new PlayerTable("Boots", "BOOTS1", "BOOTS2", "BOOTS3", "BOOTS4", "BOOTS5");

	public static boolean playerExists(String uuid) {
		return TABLE.exists(uuid);
	}

	/**
	 * A row is inserted only when none exists for the UUID, so repeat calls add no second row.
	 */
	public static void createPlayer(String uuid) {
		TABLE.create(uuid);
	}

	/**
	 * Owned only when the stored value is exactly 10; the 0 of a new or missing row reads as not
	 * owned.
	 */
	public static boolean hasBoots1(String uuid) {
		return TABLE.has(uuid, "BOOTS1");
	}

	public static boolean hasBoots2(String uuid) {
		return TABLE.has(uuid, "BOOTS2");
	}

	public static boolean hasBoots3(String uuid) {
		return TABLE.has(uuid, "BOOTS3");
	}

	public static boolean hasBoots4(String uuid) {
		return TABLE.has(uuid, "BOOTS4");
	}

	public static boolean hasBoots5(String uuid) {
		return TABLE.has(uuid, "BOOTS5");
	}

	/**
	 * Passing 10 marks the boots as owned, and any other value makes hasBoots1 false again.
	 */
	public static void setBoots1(String uuid, int value) {
		TABLE.set(uuid, "BOOTS1", value);
	}

	public static void setBoots2(String uuid, int value) {
		TABLE.set(uuid, "BOOTS2", value);
	}

	public static void setBoots3(String uuid, int value) {
		TABLE.set(uuid, "BOOTS3", value);
	}

	public static void setBoots4(String uuid, int value) {
		TABLE.set(uuid, "BOOTS4", value);
	}

	public static void setBoots5(String uuid, int value) {
		TABLE.set(uuid, "BOOTS5", value);
	}
}
