/*
 * Each handler checks the shared Data.builder collection at the moment its event fires, so a
 * /build toggle applies from the next break, place or drop.
 */
package de.belrano.lobby.listener;

import de.belrano.lobby.utils.data.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Only players in build mode (Data.builder, toggled by /build) may change the lobby. No player
 * takes damage or gets hungry.
 */
public class PlayerProtectListener implements Listener {

    @EventHandler
    public void onBreak(BlockBreakEvent e){
        if(!Data.builder.contains(e.getPlayer())) e.setCancelled(true);
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e){
        if(!Data.builder.contains(e.getPlayer())) e.setCancelled(true);
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e){
        // A cancelled drop leaves the item in the player's inventory.
        if(!Data.builder.contains(e.getPlayer())) e.setCancelled(true);
    }

    @EventHandler
    public void onDamage(EntityDamageEvent e){
        // Only players are spared; mobs and other entities still take damage.
        if(e.getEntity() instanceof Player) e.setCancelled(true);
    }

    @EventHandler
    public void onHunger(FoodLevelChangeEvent e){
        // This is cancelled for everyone, builders included, so the food level never changes
        // through this event.
        e.setCancelled(true);
    }
}
