// Stand-in for the Minecraft server (Spigot 1.8.8 API): only what LobbySystem calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    boolean canSee(Player player);

    void setPlayerWeather(WeatherType type);

    WeatherType getPlayerWeather();

    void setPlayerTime(long time, boolean relative);

    long getPlayerTime();

    @Deprecated
    void sendTitle(String title, String subtitle);

    void setAllowFlight(boolean flight);

    boolean getAllowFlight();

    void kickPlayer(String message);

    void chat(String message);

    void sendPluginMessage(Plugin source, String channel, byte[] message);

    void setFoodLevel(int value);

    int getFoodLevel();
}
