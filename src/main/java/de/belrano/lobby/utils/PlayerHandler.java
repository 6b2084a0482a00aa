/*
 * Applies lobby state to one Bukkit player. It resets health, food and inventory to the hotbar
 * items configured in Data. It draws a ten-line sidebar scoreboard by building 1.8 server-side
 * scoreboard objects and sending the packets straight to the player's connection, outside the
 * Bukkit scoreboard API. Coin counts come from SQLStats on every read. setScoreboard can be called
 * again to refresh the board, because it removes the objective before recreating it.
 */
package de.belrano.lobby.utils;

import de.belrano.lobby.sql.SQLStats;
import de.belrano.lobby.utils.data.Data;

import net.minecraft.server.v1_8_R3.IScoreboardCriteria;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_8_R3.Scoreboard;
import net.minecraft.server.v1_8_R3.ScoreboardObjective;
import net.minecraft.server.v1_8_R3.ScoreboardScore;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PlayerHandler {

	private Player player;

	public PlayerHandler(Player player) {
		this.player = player;
	}

	/**
	 * Queries the database on every call, keyed by the player's UUID string.
	 */
	public int getCoins() {
		return SQLStats.getCoins(player.getUniqueId().toString());
	}
	
	@SuppressWarnings("deprecation")
	public void setItems() {
		player.setHealth(20);
		player.setFoodLevel(20);
		// clear() empties the main inventory; armor slots are cleared separately on the next line.
		player.getInventory().clear();
		player.getInventory().setArmorContents(null);
		player.getInventory().setItem(Data.navigatorSlot, new ItemManager(Material.COMPASS).setDisplayName(Data.navigatorName).build());
		player.getInventory().setItem(Data.playerhiderSlot, new ItemManager(Material.BLAZE_ROD).setDisplayName(Data.playerhiderName).build());
		// The TNT item is given only to players with the permission, and never when this server is
		// itself the silent lobby.
		if(player.hasPermission(Data.silentlobbyPerm) && !Data.silentLobbyServer)
			player.getInventory().setItem(Data.silentlobbySlot, new ItemManager(Material.TNT).setDisplayName(Data.silentlobbyName).build());
		player.getInventory().setItem(Data.extrasSlot, new ItemManager(Material.CHEST).setDisplayName(Data.extrasName).build());
		// With SKULL_ITEM, data value 3 selects the player-head variant, and setting the owner to
		// the player's name makes it show their own head.
		player.getInventory().setItem(Data.profilSlot, new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(player.getName()).setDisplayName(Data.profilName).build());
	}
	
	public void setScoreboard() {
		Scoreboard scoreboard = new Scoreboard();
	    ScoreboardObjective objective = scoreboard.registerObjective("§6mc.example", IScoreboardCriteria.b);

	    // Mode 1 removes the objective and mode 0 creates it. Sending the removal first clears a
	    // board of the same name left by an earlier call, so a refresh does not collide with it.
	    PacketPlayOutScoreboardObjective removePacket = new PacketPlayOutScoreboardObjective(objective, 1);
	    PacketPlayOutScoreboardObjective createPacket = new PacketPlayOutScoreboardObjective(objective, 0);
	    // Display slot 1 is the sidebar.
	    PacketPlayOutScoreboardDisplayObjective display = new PacketPlayOutScoreboardDisplayObjective(1, objective);

	    objective.setDisplayName("§6mc.example");

	    // Each line replaces the %playerName% and %coins% placeholders; for example, "Coins:
	    // %coins%" with 250 coins becomes "Coins: 250". Because getCoins runs once per line, a
	    // refresh makes ten coin queries. Score entries are keyed by their text, so two lines that
	    // end up identical show as one entry.
	    ScoreboardScore line1 = new ScoreboardScore(scoreboard, objective, Data.scoreLine1.replace("%playerName%", player.getName()).replace("%coins%", String.valueOf(getCoins())));
	    ScoreboardScore line2 = new ScoreboardScore(scoreboard, objective, Data.scoreLine2.replace("%playerName%", player.getName()).replace("%coins%", String.valueOf(getCoins())));
	    ScoreboardScore line3 = new ScoreboardScore(scoreboard, objective, Data.scoreLine3.replace("%playerName%", player.getName()).replace("%coins%", String.valueOf(getCoins())));
	    ScoreboardScore line4 = new ScoreboardScore(scoreboard, objective, Data.scoreLine4.replace("%playerName%", player.getName()).replace("%coins%", String.valueOf(getCoins())));
	    ScoreboardScore line5 = new ScoreboardScore(scoreboard, objective, Data.scoreLine5.replace("%playerName%", player.getName()).replace("%coins%", String.valueOf(getCoins())));
	    ScoreboardScore line6 = new ScoreboardScore(scoreboard, objective, Data.scoreLine6.replace("%playerName%", player.getName()).replace("%coins%", String.valueOf(getCoins())));
	    ScoreboardScore line7 = new ScoreboardScore(scoreboard, objective, Data.scoreLine7.replace("%playerName%", player.getName()).replace("%coins%", String.valueOf(getCoins())));
	    ScoreboardScore line8 = new ScoreboardScore(scoreboard, objective, Data.scoreLine8.replace("%playerName%", player.getName()).replace("%coins%", String.valueOf(getCoins())));
	    ScoreboardScore line9 = new ScoreboardScore(scoreboard, objective, Data.scoreLine9.replace("%playerName%", player.getName()).replace("%coins%", String.valueOf(getCoins())));
	    ScoreboardScore line10 = new ScoreboardScore(scoreboard, objective, Data.scoreLine10.replace("%playerName%", player.getName()).replace("%coins%", String.valueOf(getCoins())));
	    // The sidebar sorts scores from high to low, so scores 9 down to 0 put line1 at the top
	    // and line10 at the bottom.
	    line1.setScore(9);
	    line2.setScore(8);
	    line3.setScore(7);
	    line4.setScore(6);
	    line5.setScore(5);
	    line6.setScore(4);
	    line7.setScore(3);
	    line8.setScore(2);
	    line9.setScore(1);
	    line10.setScore(0);
	    
	    PacketPlayOutScoreboardScore sline1 = new PacketPlayOutScoreboardScore(line1);
	    PacketPlayOutScoreboardScore sline2 = new PacketPlayOutScoreboardScore(line2);
	    PacketPlayOutScoreboardScore sline3 = new PacketPlayOutScoreboardScore(line3);
	    PacketPlayOutScoreboardScore sline4 = new PacketPlayOutScoreboardScore(line4);
	    PacketPlayOutScoreboardScore sline5 = new PacketPlayOutScoreboardScore(line5);
	    PacketPlayOutScoreboardScore sline6 = new PacketPlayOutScoreboardScore(line6);
	    PacketPlayOutScoreboardScore sline7 = new PacketPlayOutScoreboardScore(line7);
	    PacketPlayOutScoreboardScore sline8 = new PacketPlayOutScoreboardScore(line8);
	    PacketPlayOutScoreboardScore sline9 = new PacketPlayOutScoreboardScore(line9);
	    PacketPlayOutScoreboardScore sline10 = new PacketPlayOutScoreboardScore(line10);
	    
	    // The objective must be created and displayed before its scores are sent, because each
	    // score packet refers to the objective by name.
	    sendPacket(removePacket);
	    sendPacket(createPacket);
	    sendPacket(display);
	    sendPacket(sline1);
	    sendPacket(sline2);
	    sendPacket(sline3);
	    sendPacket(sline4);
	    sendPacket(sline5);
	    sendPacket(sline6);
	    sendPacket(sline7);
	    sendPacket(sline8);
	    sendPacket(sline9);
	    sendPacket(sline10);
	}
	
	/**
	 * Casting to CraftPlayer ties this to the CraftBukkit 1.8 R3 implementation; any other Player
	 * implementation throws ClassCastException.
	 */
	public void sendPacket(Packet<?> packet) {
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
	}
}
