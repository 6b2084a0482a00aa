/*
 * On every move, this reads the player's boots and compares their display name with the five
 * configured boot names in Data. On a match it plays that boot's configured effect at the player's
 * position, where everyone in the world can see it.
 */
package de.belrano.lobby.listener;

import de.belrano.lobby.utils.data.Data;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerMoveListener implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e){
        Player p = e.getPlayer();
        ItemStack boots = p.getInventory().getBoots();
        // Bought boots are told apart by their display name, as in the boots menu.
        if(boots == null || !boots.hasItemMeta() || boots.getItemMeta().getDisplayName() == null) return;
        String name = boots.getItemMeta().getDisplayName();
        // This stays null when the name matches none of the five, so boots with any other name
        // show nothing.
        String effect = null;
        if(name.equalsIgnoreCase(Data.shoe1)){
            effect = Data.shoe1_effect;
        }else if(name.equalsIgnoreCase(Data.shoe2)){
            effect = Data.shoe2_effect;
        }else if(name.equalsIgnoreCase(Data.shoe3)){
            effect = Data.shoe3_effect;
        }else if(name.equalsIgnoreCase(Data.shoe4)){
            effect = Data.shoe4_effect;
        }else if(name.equalsIgnoreCase(Data.shoe5)){
            effect = Data.shoe5_effect;
        }
        if(effect != null){
            // Effect.valueOf throws IllegalArgumentException when the configured text is not the
            // name of an Effect constant.
            p.getWorld().playEffect(p.getLocation(), Effect.valueOf(effect), 1);
        }
    }
}
