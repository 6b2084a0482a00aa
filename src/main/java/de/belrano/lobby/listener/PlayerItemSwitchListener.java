/*
 * Plays a configured sound, at configured volume and pitch, at the player's location whenever they
 * switch hotbar slots.
 */
package de.belrano.lobby.listener;

import de.belrano.lobby.utils.data.Data;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class PlayerItemSwitchListener implements Listener {

    @EventHandler
    public void onSwitch(PlayerItemHeldEvent e){
        Player p = e.getPlayer();
        // Sound.valueOf throws if the configured name matches no Sound constant.
        p.playSound(p.getLocation(), Sound.valueOf(Data.switch_sound), Data.sound_v1, Data.sound_v2);
    }
}
