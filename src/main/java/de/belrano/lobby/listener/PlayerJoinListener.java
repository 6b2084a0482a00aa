/*
 * Prepares each joining player in a fixed order. On the silent lobby server, the player is hidden
 * in both directions. If a spawn warp is saved, the player is moved there. Clear weather and a
 * daytime clock are set. Database rows are then ensured before the hotbar items are given and the
 * stored scoreboard, join title and flight settings are applied. The settings reads depend on the
 * rows created just before them.
 */
package de.belrano.lobby.listener;

import de.belrano.lobby.Main;
import de.belrano.lobby.sql.SQLBoots;
import de.belrano.lobby.sql.SQLHeads;
import de.belrano.lobby.sql.SQLSettings;
import de.belrano.lobby.sql.SQLStats;
import de.belrano.lobby.utils.LocationManager;
import de.belrano.lobby.utils.PlayerHandler;
import de.belrano.lobby.utils.data.Data;
import de.belrano.lobby.utils.data.NavigatorData;

import org.bukkit.Bukkit;
import org.bukkit.WeatherType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){

        Player p = e.getPlayer();
        // A null join message suppresses the broadcast entirely.
        e.setJoinMessage(null);

        if (Data.silentLobbyServer) {
            for (Player all : Bukkit.getOnlinePlayers()) {
                all.hidePlayer(p);
                p.hidePlayer(all);
            }
        }

        if (LocationManager.locationIsExisting(NavigatorData.spawnWarp)) {
            p.teleport(LocationManager.getLocation(NavigatorData.spawnWarp));
            // Teleports again after 20 ticks, which is one second, repeating the same warp lookup.
            Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
                @Override
                public void run() {
                    p.teleport(LocationManager.getLocation(NavigatorData.spawnWarp));
                }
            }, 20);
            // The world is found by the warp's world name and set to 6000 ticks, which is midday.
            Bukkit.getWorld(LocationManager.getLocation(NavigatorData.spawnWarp).getWorld().getName()).setTime(6000);
        }

        for(Player all : Bukkit.getOnlinePlayers()){
            all.setPlayerWeather(WeatherType.CLEAR);
            // With relative set to true, 4000 is an offset from the world clock rather than a
            // fixed time: with the world at 6000, players see 10000, and the clock keeps
            // advancing.
            all.setPlayerTime(4000, true);
        }

        p.setPlayerTime(4000, true);
        p.setPlayerWeather(WeatherType.CLEAR);

        // Ensures a row exists in each table before the settings and coins are read below. Rows for
        // returning players are left unchanged.
        if(!SQLStats.playerExists(p.getUniqueId().toString())){
            SQLStats.createPlayer(p.getUniqueId().toString());
        }

        if(!SQLSettings.playerExists(p.getUniqueId().toString())){
            SQLSettings.createPlayer(p.getUniqueId().toString());
        }

        if(!SQLHeads.playerExists(p.getUniqueId().toString())){
            SQLHeads.createPlayer(p.getUniqueId().toString());
        }

        if(!SQLBoots.playerExists(p.getUniqueId().toString())){
            SQLBoots.createPlayer(p.getUniqueId().toString());
        }

        PlayerHandler playerHandler = new PlayerHandler(p);
        playerHandler.setItems();

        if(SQLSettings.isScoreboardEnabled(p.getUniqueId().toString())){
            playerHandler.setScoreboard();
        }

        if(SQLSettings.isJointitleEnabled(p.getUniqueId().toString())){
            p.sendTitle(Data.joinTitle1, Data.joinTitle2);
        }

        // Flight is set in both branches, so the stored setting alone decides it on join.
        if(SQLSettings.isFlyEnabled(p.getUniqueId().toString())){
            p.setAllowFlight(true);
        }else{
            p.setAllowFlight(false);
        }
    }
}
