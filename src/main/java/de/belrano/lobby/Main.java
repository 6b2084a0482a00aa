/*
 * Sets up the lobby plugin on enable and tears it down on disable. onEnable stores the singleton
 * and calls init, which registers the BungeeCord channel, loads config.json, has each data class
 * read its settings, and registers the five commands and the listeners. Only after init does it
 * open the MySQL connection, because the host, port, database and credentials come from Data. It
 * then creates the coin, settings, head, boots and balloon tables if they are missing. onDisable
 * closes the connection, kicks every online player and deletes the balloons of those listed in
 * hasBalloon.
 */
package de.belrano.lobby;

import de.belrano.lobby.commands.CMD_Build;
import de.belrano.lobby.commands.CMD_Coins;
import de.belrano.lobby.commands.CMD_Setdaily;
import de.belrano.lobby.commands.CMD_Setloc;
import de.belrano.lobby.commands.CMD_Setsettings;
import de.belrano.lobby.config.ConfigWrapper;
import de.belrano.lobby.config.ConfigurationManager;
import de.belrano.lobby.listener.EntityInteractListener;
import de.belrano.lobby.listener.InventoryClickListener;
import de.belrano.lobby.listener.InventoryOpenListener;
import de.belrano.lobby.listener.PlayerInteractListener;
import de.belrano.lobby.listener.PlayerItemSwitchListener;
import de.belrano.lobby.listener.PlayerJoinListener;
import de.belrano.lobby.listener.PlayerMoveListener;
import de.belrano.lobby.listener.PlayerProtectListener;
import de.belrano.lobby.listener.PlayerQuitListener;
import de.belrano.lobby.listener.WeatherChangeListener;
import de.belrano.lobby.sql.MySQL;
import de.belrano.lobby.utils.api.BallonAPI;
import de.belrano.lobby.utils.data.BallonData;
import de.belrano.lobby.utils.data.BuyManager;
import de.belrano.lobby.utils.data.DailyData;
import de.belrano.lobby.utils.data.Data;
import de.belrano.lobby.utils.data.NavigatorData;
import de.belrano.lobby.utils.data.PlayerData;
import de.belrano.lobby.utils.data.PriceData;
import de.belrano.lobby.utils.data.SettingsData;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Bat;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	
	
	/**
	 * Wraps config.json and is created in setupConfig; the static wrapper below is built from it.
	 */
	private ConfigurationManager pluginConfig;
	private static ConfigWrapper config;
	
	/**
	 * Per-player balloon state, public and static so any class can reach it, keyed by the Player
	 * object itself rather than by UUID.
	 */
	public static HashMap<Player, Integer> balloon = new HashMap<Player,Integer>();
	public static HashMap<Player, FallingBlock> blocks = new HashMap<Player,FallingBlock>();
	public static HashMap<Player, Bat> blockmounts = new HashMap<Player,Bat>();
	
	/**
	 * onDisable checks this list to decide whether BallonAPI.deleteBallon runs for a player.
	 */
	public static ArrayList<Player> hasBalloon = new ArrayList<Player>();

	public static MySQL mySQL;
	
	/**
	 * Set as the first step of onEnable, so getInstance returns null before that and the plugin
	 * from then on.
	 */
	private static Main instance;
	
	@Override
	public void onEnable() {
		instance = this;
		// Must come before the MySQL constructor, since the Data connection fields are filled by
		// Data.readConfig inside init.
		init();
		
		mySQL = new MySQL(Data.host, Data.port, Data.database, Data.user, Data.password);

		// IF NOT EXISTS lets these statements run on every start without failing once the tables
		// exist; each row is keyed by the player UUID stored as text.
		mySQL.update("CREATE TABLE IF NOT EXISTS Coins (UUID varchar(255), COINS int);");
	    mySQL.update("CREATE TABLE IF NOT EXISTS Settings (UUID varchar(255), SCOREBOARD int, JOINTITLE int, FLY int);");
	    mySQL.update("CREATE TABLE IF NOT EXISTS Koepfe (UUID varchar(255), KOPF1 int, KOPF2 int, KOPF3 int, KOPF4 int, KOPF5 int);");
	    mySQL.update("CREATE TABLE IF NOT EXISTS Boots (UUID varchar(255), BOOTS1 int, BOOTS2 int, BOOTS3 int, BOOTS4 int, BOOTS5 int);");
	    mySQL.update("CREATE TABLE IF NOT EXISTS Ballons (UUID varchar(255), BALLON1 int, BALLON2 int, BALLON3 int);");
	}
	
	@Override
	public void onDisable() {
		// Closes only an open connection.
		if(mySQL.isConnected())
			mySQL.close();	
		
		
		// Each online player is kicked with the configured disable message.
		for (Player all : Bukkit.getOnlinePlayers()) {
			if(all != null) {
				all.kickPlayer(Data.disable_kick);
				
				// Only players in hasBalloon have their balloon removed, so the others skip
				// BallonAPI entirely.
				if(hasBalloon.contains(all))
					BallonAPI.deleteBallon(all);
			}
		}
	}
	
	private void init() {
		// Lets this plugin send messages on the BungeeCord channel.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		
		// Runs before the readConfig calls, so config.json is loaded before the data classes read
		// their settings.
		setupConfig();
		
		Data.readConfig();
		NavigatorData.readConfig();
		SettingsData.readConfig();
		PlayerData.readConfig();
		BallonData.readConfig();
		BuyManager.readConfig();
		PriceData.readConfig();
		DailyData.readConfig();
		
		// getCommand returns null for a name not declared in the plugin description, so each of
		// these names has to be declared there.
		getCommand("setloc").setExecutor(new CMD_Setloc());
		getCommand("build").setExecutor(new CMD_Build());
		getCommand("setsettings").setExecutor(new CMD_Setsettings());
		getCommand("setdaily").setExecutor(new CMD_Setdaily());
		getCommand("coins").setExecutor(new CMD_Coins());
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PlayerJoinListener(), this);
		pm.registerEvents(new PlayerQuitListener(), this);
		pm.registerEvents(new PlayerItemSwitchListener(), this);
		pm.registerEvents(new PlayerInteractListener(), this);
		pm.registerEvents(new PlayerMoveListener(), this);
		pm.registerEvents(new PlayerProtectListener(), this);
		pm.registerEvents(new InventoryClickListener(), this);
		pm.registerEvents(new EntityInteractListener(), this);
		pm.registerEvents(new InventoryOpenListener(),this);
		pm.registerEvents(new WeatherChangeListener(), this);
		// BallonAPI is registered as an event listener too, not only used for its static calls.
		pm.registerEvents(new BallonAPI(), this);
	}
	
	private void setupConfig() {
		// The file name passed here is the one the manager sets up and reads.
		pluginConfig = new ConfigurationManager("config.json", this);
		pluginConfig.setupConfig();
		config = new ConfigWrapper(pluginConfig);
	}
	
	public static Main getInstance() {
		return instance;
	}

}
