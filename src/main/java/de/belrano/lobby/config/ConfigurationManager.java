package de.belrano.lobby.config;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One configuration file in the plugin's data folder, with its default shipped inside the jar.
 */
public class ConfigurationManager {

    private String fileName;
    private JavaPlugin plugin;

    public ConfigurationManager(String fileName, JavaPlugin plugin) {
        this.fileName = fileName;
        this.plugin = plugin;
    }

    /**
     * Copies the default file out of the jar only when none exists, so an edited file is kept.
     */
    public void setupConfig() {
        if(!getFile().exists())
            plugin.saveResource(fileName, false);
    }

    public FileConfiguration getConfiguration() {
        return YamlConfiguration.loadConfiguration(getFile());
    }

    private File getFile() {
        return new File(plugin.getDataFolder(), fileName);
    }
}
