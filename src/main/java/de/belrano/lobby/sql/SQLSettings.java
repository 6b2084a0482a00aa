/*
 * Keeps each player's lobby settings (scoreboard, join title, fly) as one row in the Settings
 * table, keyed by UUID and reached through Main.mySQL. Every getter and setter first calls
 * playerExists, so each call costs at least two queries. Getters fall back to 0 when no row exists
 * or a read fails. Setters create a missing row before writing. The is...Enabled checks count only
 * the value 10 as on.
 */
package de.belrano.lobby.sql;

import de.belrano.lobby.Main;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLSettings {
	
	// Doubles backslashes and quotes so the value cannot leave the SQL string literal
	private static String escape(String value) {
		if(value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	public static boolean playerExists(String uuid) {
		// The whole row is selected, but only the UUID column is read to decide existence.
		try (ResultSet rs = Main.mySQL.query("SELECT * FROM Settings WHERE UUID= '" + escape(uuid) + "'")) {
			
			if(rs.next()) {
				if(rs.getString("UUID") != null)
					return true;
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Reached when no row matches or the query throws, so a database error reads as "no
		// player".
		return false;
	}
	
	public static void createPlayer(String uuid) {
		if(!playerExists(uuid)) {
			// All three columns start at 10, the value the is...Enabled methods treat as on, so a
			// new player has every setting enabled.
			Main.mySQL.update("INSERT INTO Settings(UUID, SCOREBOARD, JOINTITLE, FLY) VALUES ('" + escape(uuid) + "', '10', '10', '10');");
		}
	}
	
	public static Integer getScoreboard(String uuid) {
		// Stays 0 when there is no row or the read fails, which isScoreboardEnabled reads as off.
		Integer i = 0;
		
		if(playerExists(uuid)) {
			try (ResultSet rs = Main.mySQL.query("SELECT * FROM Settings WHERE UUID= '" + escape(uuid) + "'")) {
				
				// The result of next() is not checked because playerExists has just found the row.
				rs.next();
				
				i = rs.getInt("SCOREBOARD");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return i;
	}
	
	public static Integer getJointitle(String uuid) {
		Integer i = 0;
		
		if(playerExists(uuid)) {
			try (ResultSet rs = Main.mySQL.query("SELECT * FROM Settings WHERE UUID= '" + escape(uuid) + "'")) {
				
				rs.next();
				
				i = rs.getInt("JOINTITLE");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return i;
	}
	
	public static Integer getFly(String uuid) {
		Integer i = 0;
		
		if(playerExists(uuid)) {
			try (ResultSet rs = Main.mySQL.query("SELECT * FROM Settings WHERE UUID= '" + escape(uuid) + "'")) {
				
				rs.next();
				
				i = rs.getInt("FLY");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return i;
	}
	
	public static void setScoreboard(String uuid, Integer value) {
		if(playerExists(uuid)) {
			Main.mySQL.update("UPDATE Settings SET SCOREBOARD= '" + value + "' WHERE UUID= '" + escape(uuid) + "';");
		} else {
			// After createPlayer inserts the row, the recursive call finds it and takes the update
			// branch.
			createPlayer(uuid);
			setScoreboard(uuid, value);
		}
	}
	
	public static void setJointitle(String uuid, Integer value) {
		if(playerExists(uuid)) {
			Main.mySQL.update("UPDATE Settings SET JOINTITLE= '" + value + "' WHERE UUID= '" + escape(uuid) + "';");
		} else {
			createPlayer(uuid);
			setJointitle(uuid, value);
		}
	}
	
	public static void setFly(String uuid, Integer value) {
		if(playerExists(uuid)) {
			Main.mySQL.update("UPDATE Settings SET FLY= '" + value + "' WHERE UUID= '" + escape(uuid) + "';");
		} else {
			createPlayer(uuid);
			setFly(uuid, value);
		}
	}
	
	public static boolean isScoreboardEnabled(String uuid) {
		// Comparing the Integer with 10 unboxes it, so this compares values, not references.
		return getScoreboard(uuid) == 10;
	}
	
	public static boolean isJointitleEnabled(String uuid) {
		return getJointitle(uuid) == 10;
	}
	
	public static boolean isFlyEnabled(String uuid) {
		return getFly(uuid) == 10;
	}
}
