/*
 * Each call loads locations.yml afresh from disk, so nothing is cached and a save is seen by the
 * next read. A warp is a section under its name that holds the world name, x, y, z, yaw and pitch.
 */
package de.belrano.lobby.utils;

import de.belrano.lobby.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Warps, stored by name in locations.yml in the plugin's data folder, so they outlive a restart.
 */
public class LocationManager {

	/**
	 * This overwrites any warp of the same name. The save writes the whole file back and keeps the
	 * other warps, since they were loaded first.
	 */
	public static void setLocation(String name, Location location) {
		FileConfiguration config = load();
		config.set(name + ".world", location.getWorld().getName());
		config.set(name + ".x", location.getX());
		config.set(name + ".y", location.getY());
		config.set(name + ".z", location.getZ());
		config.set(name + ".yaw", location.getYaw());
		config.set(name + ".pitch", location.getPitch());
		try {
			config.save(getFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Location getLocation(String name) {
		FileConfiguration config = load();
		// Yaw and pitch come back from YAML as doubles and are narrowed to float. Callers check
		// locationIsExisting first, as an absent name reads every coordinate as 0.
		return new Location(Bukkit.getWorld(config.getString(name + ".world")), config.getDouble(name + ".x"), config.getDouble(name + ".y"),
				config.getDouble(name + ".z"), (float) config.getDouble(name + ".yaw"), (float) config.getDouble(name + ".pitch"));
	}

	public static boolean locationIsExisting(String name) {
		// True as soon as any key under the name exists, for example after one setLocation.
		return load().contains(name);
	}

	private static FileConfiguration load() {
		return YamlConfiguration.loadConfiguration(getFile());
	}

	private static File getFile() {
		return new File(Main.getInstance().getDataFolder(), "locations.yml");
	}
}
