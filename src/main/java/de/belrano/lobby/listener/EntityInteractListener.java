/*
 * Opens a menu when a player interacts with an entity whose custom name matches either the
 * settings villager name or the daily villager name, ignoring case. Both menus have 27 slots
 * filled with black glass panes, with items placed on top. The settings menu shows an on or off
 * item for each toggle, chosen by querying SQLSettings with the player's UUID string every time it
 * opens. The daily menu shows a single paper item. Entities with other names are ignored and their
 * event is not cancelled.
 */
package de.belrano.lobby.listener;

import de.belrano.lobby.sql.SQLSettings;
import de.belrano.lobby.utils.ItemManager;
import de.belrano.lobby.utils.data.DailyData;
import de.belrano.lobby.utils.data.SettingsData;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;

public class EntityInteractListener implements Listener {

    @EventHandler
    public void onInteractAtEntity(PlayerInteractEntityEvent e){
        Player p = e.getPlayer();
        // entities without a custom name are never menu villagers
        if(e.getRightClicked().getCustomName() == null) return;
        if(e.getRightClicked().getCustomName().equalsIgnoreCase(SettingsData.villagerName)){
            e.setCancelled(true);

            Inventory inv = Bukkit.createInventory(null, 27, SettingsData.inventory_name);

            // Every slot is filled first, so the later setItem calls on single slots overwrite
            // panes and the rest stay as filler; the §r name makes the panes show a blank name.
            for(int i = 0; i < inv.getSize(); i++) {
                inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
            }

            // Slots 11, 13 and 15 sit in the middle row, two apart. Each one reads its setting
            // fresh from the database, so the menu shows the stored state at the moment it opens.
            if(SQLSettings.isScoreboardEnabled(p.getUniqueId().toString())){
                inv.setItem(11, new ItemManager(Material.PAPER).setDisplayName(SettingsData.scoreboardOnItem).build());
            }else{
                inv.setItem(11, new ItemManager(Material.PAPER).setDisplayName(SettingsData.scoreboardOffItem).build());
            }

            if(SQLSettings.isFlyEnabled(p.getUniqueId().toString())){
                inv.setItem(13, new ItemManager(Material.FEATHER).setDisplayName(SettingsData.flyOnItem).build());
            }else{
                inv.setItem(13, new ItemManager(Material.FEATHER).setDisplayName(SettingsData.flyOffItem).build());
            }

            if(SQLSettings.isJointitleEnabled(p.getUniqueId().toString())){
                inv.setItem(15, new ItemManager(Material.NAME_TAG).setDisplayName(SettingsData.joinTitleOnItem).build());
            }else{
                inv.setItem(15, new ItemManager(Material.NAME_TAG).setDisplayName(SettingsData.joinTitleOffItem).build());
            }

            p.openInventory(inv);

        }else if(e.getRightClicked().getCustomName().equalsIgnoreCase(DailyData.villagerName)){
            // Cancelled like the settings villager, so its trade window does not replace the menu.
            e.setCancelled(true);
            Inventory inv = Bukkit.createInventory(null, 27, DailyData.invName);
            for(int i = 0; i < inv.getSize(); i++) {
                inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
            }
            inv.setItem(13, new ItemManager(Material.PAPER).setDisplayName(DailyData.playerName).addLoreLine(DailyData.playerLore).build());
            p.openInventory(inv);
        }
    }

}
