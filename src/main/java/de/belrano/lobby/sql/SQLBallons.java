package de.belrano.lobby.sql;

/**
 * Bought balloons in the Ballons table, one row per player keyed by the UUID string. Nothing
 * creates a row at join, so the first purchase creates it.
 */
public class SQLBallons {

	private static final PlayerTable TABLE = new PlayerTable("Ballons", "BALLON1", "BALLON2", "BALLON3");

	public static boolean hasBallon1(String uuid) {
		return TABLE.has(uuid, "BALLON1");
	}

	public static boolean hasBallon2(String uuid) {
		return TABLE.has(uuid, "BALLON2");
	}

	public static boolean hasBallon3(String uuid) {
		return TABLE.has(uuid, "BALLON3");
	}

	public static void setBallon1(String uuid, int value) {
		TABLE.set(uuid, "BALLON1", value);
	}

	public static void setBallon2(String uuid, int value) {
		TABLE.set(uuid, "BALLON2", value);
	}

	public static void setBallon3(String uuid, int value) {
		TABLE.set(uuid, "BALLON3", value);
	}
}
