/*
 * Caches two values from the configuration manager's FileConfiguration; they are read only once,
 * in the constructor, so later edits to the file are not reflected.
 */
package de.belrano.lobby.config;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigWrapper {

    private ConfigurationManager manager;
    private boolean disabledConnectMessages;
    private int teleportDelay;

    public ConfigWrapper(ConfigurationManager configManager) {
        this.manager = configManager;
        setValuesFromConfig(configManager.getConfiguration());
    }

    private void setValuesFromConfig(FileConfiguration config) {
        this.disabledConnectMessages = config.getBoolean("disable-connection-msg");
        this.teleportDelay = config.getInt("teleport-delay");
    }

}
