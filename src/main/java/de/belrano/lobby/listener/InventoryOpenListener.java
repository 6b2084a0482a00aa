/*
 * Whenever an inventory opens for a player, this plays the sound named in Data.open_sound at the
 * player's location, using the shared menu volume and pitch.
 */
package de.belrano.lobby.listener;

import de.belrano.lobby.utils.data.Data;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;

public class InventoryOpenListener implements Listener {

    @EventHandler
    public void onOpen(InventoryOpenEvent e){
        // The event hands over a HumanEntity, so it is cast to Player to call playSound.
        Player p = (Player) e.getPlayer();
        // Same volume and pitch as the click sound in InventoryClickListener.
        p.playSound(p.getLocation(), Sound.valueOf(Data.open_sound), Data.invSound_v1, Data.invSound_v2);
    }
}
