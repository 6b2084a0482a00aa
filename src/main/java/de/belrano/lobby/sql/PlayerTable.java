package de.belrano.lobby.sql;

import de.belrano.lobby.Main;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One of the per-player tables made in Main.onEnable: one row per player, keyed by the UUID
 * string, with int columns. A SQLException is printed and reads as no row.
 */
class PlayerTable {

	private String table;
	private String[] columns;

	/**
	 * The columns are those a new row fills with 0.
	 */
	PlayerTable(String table, String... columns) {
		this.table = table;
		this.columns = columns;
	}

	boolean exists(String uuid) {
		try (ResultSet rs = Main.mySQL.query("SELECT UUID FROM " + table + " WHERE UUID = ?", uuid)) {
			return rs.next();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	void create(String uuid) {
		if(!exists(uuid)) {
			StringBuilder sql = new StringBuilder("INSERT INTO " + table + "(UUID");
			for(String column : columns)
				sql.append(", ").append(column);
			sql.append(") VALUES (?");
			for(int i = 0; i < columns.length; i++)
				sql.append(", 0");
			Main.mySQL.update(sql.append(")").toString(), uuid);
		}
	}

	/**
	 * Returns 0 when the player has no row.
	 */
	int get(String uuid, String column) {
		try (ResultSet rs = Main.mySQL.query("SELECT " + column + " FROM " + table + " WHERE UUID = ?", uuid)) {
			if(rs.next())
				return rs.getInt(column);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Owned means the value 10 that the buy menus write, as SQLSettings treats 10 as on.
	 */
	boolean has(String uuid, String column) {
		return get(uuid, column) == 10;
	}

	/**
	 * A missing row is created first, so the value is never lost.
	 */
	void set(String uuid, String column, int value) {
		create(uuid);
		Main.mySQL.update("UPDATE " + table + " SET " + column + " = ? WHERE UUID = ?", value, uuid);
	}
}
