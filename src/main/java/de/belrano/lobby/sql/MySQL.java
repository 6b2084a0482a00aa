package de.belrano.lobby.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One JDBC connection to the MySQL server, opened when created. Values passed after the SQL fill
 * its ? parameters in order.
 */
public class MySQL {

	private Connection connection;

	public MySQL(String host, String port, String database, String user, String password) {
		try {
			connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A SQLException is printed and otherwise ignored, as callers run updates without a try.
	 */
	public void update(String sql, Object... values) {
		try (PreparedStatement statement = prepare(sql, values)) {
			statement.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closing the returned ResultSet also closes its statement.
	 */
	public ResultSet query(String sql, Object... values) throws SQLException {
		PreparedStatement statement = prepare(sql, values);
		statement.closeOnCompletion();
		return statement.executeQuery();
	}

	public boolean isConnected() {
		try {
			return connection != null && !connection.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	public void close() {
		try {
			connection.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private PreparedStatement prepare(String sql, Object... values) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for(int i = 0; i < values.length; i++)
			statement.setObject(i + 1, values[i]);
		return statement;
	}
}
