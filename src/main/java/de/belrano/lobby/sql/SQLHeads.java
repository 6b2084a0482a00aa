/*
 * Static front for the Koepfe table: every method passes one fixed column name to a shared
 * PlayerTable, which runs the SQL on Main.mySQL.
 */
package de.belrano.lobby.sql;

/**
 * Bought heads in the Koepfe table, one row per player keyed by the UUID string. A new row owns nothing.
 */
public class SQLHeads {

	/**
	 * The five KOPF columns must exist in the Koepfe table; a new row starts each at 0, owning no
	 * head.
	 */
	private static final PlayerTable TABLE = new PlayerTable("Koepfe", "KOPF1", "KOPF2", "KOPF3", "KOPF4", "KOPF5");

	public static boolean playerExists(String uuid) {
		return TABLE.exists(uuid);
	}

	public static void createPlayer(String uuid) {
		TABLE.create(uuid);
	}

	/**
	 * Reads as owned only when the column holds exactly 10; a missing row reads as 0.
	 */
	public static boolean hasKopf1(String uuid) {
		return TABLE.has(uuid, "KOPF1");
	}

	public static boolean hasKopf2(String uuid) {
		return TABLE.has(uuid, "KOPF2");
	}

	public static boolean hasKopf3(String uuid) {
		return TABLE.has(uuid, "KOPF3");
	}

	public static boolean hasKopf4(String uuid) {
		return TABLE.has(uuid, "KOPF4");
	}

	public static boolean hasKopf5(String uuid) {
		return TABLE.has(uuid, "KOPF5");
	}

	/**
	 * set first creates a missing row, so buying a head needs no earlier createPlayer call.
	 */
	public static void setKopf1(String uuid, int value) {
		TABLE.set(uuid, "KOPF1", value);
	}

	public static void setKopf2(String uuid, int value) {
		TABLE.set(uuid, "KOPF2", value);
	}

	public static void setKopf3(String uuid, int value) {
		TABLE.set(uuid, "KOPF3", value);
	}

	public static void setKopf4(String uuid, int value) {
		TABLE.set(uuid, "KOPF4", value);
	}

	public static void setKopf5(String uuid, int value) {
		TABLE.set(uuid, "KOPF5", value);
	}
}
