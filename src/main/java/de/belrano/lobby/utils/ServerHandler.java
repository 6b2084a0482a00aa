package de.belrano.lobby.utils;

import de.belrano.lobby.Main;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.entity.Player;

/**
 * Moves players between the servers behind the BungeeCord proxy.
 */
public class ServerHandler {

	/**
	 * Asks the proxy, on the BungeeCord channel that Main registers, to connect the player to the
	 * named server.
	 */
	public static void sendToServer(Player player, String serverName) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeUTF("Connect");
			out.writeUTF(serverName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		player.sendPluginMessage(Main.getInstance(), "BungeeCord", bytes.toByteArray());
	}
}
