/*
 * Handles every inventory click for the lobby's menus: it plays a click sound, drops clicks on
 * slots without a named item, then picks a branch by comparing the open inventory's title with
 * configured menu names. The extras menu opens the boots, heads and balloon pickers. Each picker
 * either applies an owned item or opens a 27-slot purchase menu, and the purchase menu's title is
 * matched again later in the chain to charge coins and record the item. Other branches handle the
 * navigator, the settings toggles, the player hider and the daily reward. All state lives in
 * static fields of Data, DailyData and the other data classes and in the SQL helper classes, so
 * the listener itself holds none.
 */
package de.belrano.lobby.listener;

import de.belrano.lobby.sql.SQLBallons;
import de.belrano.lobby.sql.SQLBoots;
import de.belrano.lobby.sql.SQLHeads;
import de.belrano.lobby.sql.SQLSettings;
import de.belrano.lobby.sql.SQLStats;
import de.belrano.lobby.utils.ItemManager;
import de.belrano.lobby.utils.LocationManager;
import de.belrano.lobby.utils.PlayerHandler;
import de.belrano.lobby.utils.api.BallonAPI;
import de.belrano.lobby.utils.data.BallonData;
import de.belrano.lobby.utils.data.BuyManager;
import de.belrano.lobby.utils.data.DailyData;
import de.belrano.lobby.utils.data.Data;
import de.belrano.lobby.utils.data.NavigatorData;
import de.belrano.lobby.utils.data.PlayerData;
import de.belrano.lobby.utils.data.PriceData;
import de.belrano.lobby.utils.data.SettingsData;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no fields, so one registered instance serves all players. What each click does depends
 * only on the event, the static configuration classes and the database helpers.
 */
public class InventoryClickListener implements Listener {
    /**
     * Runs once per click event. Menus are recognised only by title and buttons only by display
     * name, both compared with equalsIgnoreCase, so a configured name that changes must still
     * match exactly what the menu builders in this class set.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Treats whoever clicked as a Player. The sound, messages, teleports and database keys
        // below all use this object.
        Player p = (Player) e.getWhoClicked();

        //SOUND
        p.playSound(p.getLocation(), Sound.valueOf(Data.click_sound), Data.invSound_v1, Data.invSound_v2);

        // The click sound has already played at this point, so it sounds for every click this
        // listener receives, including clicks on empty slots and in inventories that no branch
        // below handles.
        if (e.getInventory() == null) return;
        // These guards run in order so that each later call is only made once the value before it
        // is known to be non-null. A slot with no item, an item without meta, or meta without a
        // display name ends the handler before any menu logic runs.
        if (e.getCurrentItem() == null) return;
        if (e.getCurrentItem().getItemMeta() == null) return;
        if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;

        // The title decides the branch, and the else-if chain stops at the first title that
        // matches. If two configured titles were equal ignoring case, only the earlier branch
        // would ever run for both.
        if (e.getInventory().getName().equalsIgnoreCase(Data.extraInvName)) {
            // Cancelling keeps the clicked item in the menu. Each menu branch below does the same
            // before it looks at the item, so buttons cannot be taken out.
            e.setCancelled(true);
            // The extras menu only opens pickers. Equipping, buying and clearing all happen in the
            // pickers' own branches further down, which the title set here selects.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.menuBoots)) {
                // When silentLobbyServer is set, the boots picker is replaced by a message. The
                // heads picker below has no such check and opens either way.
                if(!Data.silentLobbyServer) {
                    // The 45 slots form five rows of nine. The title Data.bootsName is what the
                    // boots branch further down matches on.
                    Inventory inv = Bukkit.createInventory(null, 45, Data.bootsName);

                    // Fills every slot with a pane named "§r" before the real items are placed.
                    // The filler has a display name, so it passes the guards above but matches no
                    // button and only gets cancelled.
                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    // Slots 11 to 15 are columns 2 to 6 of the second row, because 11 = 1*9 + 2
                    // and 15 = 1*9 + 6. The display names shoe1 to shoe5 are exactly what the
                    // boots branch compares against.
                    inv.setItem(11, new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.shoe1).build());
                    inv.setItem(12, new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.shoe2).build());
                    inv.setItem(13, new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.shoe3).build());
                    inv.setItem(14, new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.shoe4).build());
                    inv.setItem(15, new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.shoe5).build());

                    // Slot 31 = 3*9 + 4 is the centre of the fourth row. Its clear_all name is
                    // handled in the boots, heads and balloon pickers alike.
                    inv.setItem(31, new ItemManager(Material.BARRIER).setDisplayName(Data.clear_all).build());

                    p.openInventory(inv);
                } else {
                    p.sendMessage(Data.prefix+Data.noBoots);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.menuHeads)) {
                // Builds the heads picker with the same layout as the boots picker: filler, five
                // items in slots 11 to 15, and clear in slot 31.
                Inventory inv = Bukkit.createInventory(null, 45, Data.headInvName);

                for(int i = 0; i<inv.getSize(); i++) {
                    inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                }

                // Each head gets kopfN_name as skull owner and kopfN as display name. The heads
                // branch matches on kopfN and equips a head built with the same owner.
                inv.setItem(11, new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(Data.kopf1_name).setDisplayName(Data.kopf1).build());
                inv.setItem(12, new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(Data.kopf2_name).setDisplayName(Data.kopf2).build());
                inv.setItem(13, new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(Data.kopf3_name).setDisplayName(Data.kopf3).build());
                inv.setItem(14, new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(Data.kopf4_name).setDisplayName(Data.kopf4).build());
                inv.setItem(15, new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(Data.kopf5_name).setDisplayName(Data.kopf5).build());

                inv.setItem(31, new ItemManager(Material.BARRIER).setDisplayName(Data.clear_all).build());

                p.openInventory(inv);
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.menuBallons)) {
                // The balloon picker uses the same silentLobbyServer check as boots and sends
                // noBallons when that is set.
                if(!Data.silentLobbyServer) {
                    Inventory inv = Bukkit.createInventory(null, 45, Data.ballonInvName);

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    // The three balloons sit in slots 12 to 14, the middle three columns of the
                    // second row. They are built by the static helpers at the end of this class,
                    // whose display names are the ones the balloon branch compares.
                    inv.setItem(12, getBallon1());
                    inv.setItem(13, getBallon2());
                    inv.setItem(14, getBallon3());

                    inv.setItem(31, new ItemManager(Material.BARRIER).setDisplayName(Data.clear_all).build());

                    p.openInventory(inv);
                } else {
                    p.sendMessage(Data.prefix+Data.noBallons);
                }
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase(Data.bootsName)) {
            // Boots picker. Each of the five boots names follows the same pattern: if the player
            // owns the boots, close the menu and equip them; otherwise open a purchase menu whose
            // title ends in BootN.
            e.setCancelled(true);

            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.shoe1)) {
                // Ownership is looked up by the player's UUID string, so it stays tied to the
                // account even if the player's name changes.
                if(SQLBoots.hasBoots1(p.getUniqueId().toString())) {
                    // Closes the menu first, then sends the message with %bootsName% replaced by
                    // the boots name, then puts a fresh pair of boots built with that name into
                    // the boots slot. Any boots already worn are overwritten.
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.boots_select.replace("%bootsName%", Data.shoe1));
                    p.getInventory().setBoots(new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.shoe1).build());
                } else {
                    // This literal title is the only link to the purchase handler for Boot1
                    // further down, which compares against the same string. Both must be changed
                    // together or the purchase menu will no longer respond.
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §aBoot1");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    // In 27 slots (three rows), slot 12 = 1*9 + 3 and slot 14 = 1*9 + 5 put the
                    // buy and cancel buttons on either side of the middle slot. Their names,
                    // BuyManager.buyName and cancelName, are what the purchase handlers test.
                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.shoe2)) {
                // Same pattern for the second boots, with the purchase menu titled with the Boot2
                // suffix.
                if(SQLBoots.hasBoots2(p.getUniqueId().toString())) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.boots_select.replace("%bootsName%", Data.shoe2));
                    p.getInventory().setBoots(new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.shoe2).build());
                } else {
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §aBoot2");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.shoe3)) {
                if(SQLBoots.hasBoots3(p.getUniqueId().toString())) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.boots_select.replace("%bootsName%", Data.shoe3));
                    p.getInventory().setBoots(new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.shoe3).build());
                } else {
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §aBoot3");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.shoe4)) {
                if(SQLBoots.hasBoots4(p.getUniqueId().toString())) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.boots_select.replace("%bootsName%", Data.shoe4));
                    p.getInventory().setBoots(new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.shoe4).build());
                } else {
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §aBoot4");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.shoe5)) {
                if(SQLBoots.hasBoots5(p.getUniqueId().toString())) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.boots_select.replace("%bootsName%", Data.shoe5));
                    p.getInventory().setBoots(new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.shoe5).build());
                } else {
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §aBoot5");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.clear_all)) {
                // Clearing from the boots picker removes both boots and helmet. It leaves an
                // active balloon alone; only the balloon picker's clear also removes that.
                p.closeInventory();
                p.sendMessage(Data.prefix+Data.clear_extras);
                // Each slot is only set to null when something is in it. The message has already
                // been sent, even if both slots were empty.
                if(p.getInventory().getBoots() != null) {
                    p.getInventory().setBoots(null);
                }
                if(p.getInventory().getHelmet() != null) {
                    p.getInventory().setHelmet(null);
                }
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase(Data.headInvName)) {
            // Heads picker. It mirrors the boots picker: owned heads go into the helmet slot, and
            // unowned ones open a purchase menu whose title ends in KopfN.
            e.setCancelled(true);

            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.kopf1)) {
                // Ownership comes from SQLHeads for the player's UUID string. The matching
                // purchase branch writes it with setKopf1 and the value 10.
                if(SQLHeads.hasKopf1(p.getUniqueId().toString())) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.head_select.replace("%headName%", Data.kopf1));
                    // The head is rebuilt with the same owner and display name used in the picker,
                    // so equipping does not depend on the clicked stack.
                    p.getInventory().setHelmet(new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(Data.kopf1_name).setDisplayName(Data.kopf1).build());
                } else {
                    // Must stay identical to the title checked in the Kopf1 purchase branch
                    // further down.
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §eKopf1");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.kopf2)) {
                if(SQLHeads.hasKopf2(p.getUniqueId().toString())) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.head_select.replace("%headName%", Data.kopf2));
                    p.getInventory().setHelmet(new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(Data.kopf2_name).setDisplayName(Data.kopf2).build());
                } else {
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §eKopf2");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.kopf3)) {
                if(SQLHeads.hasKopf3(p.getUniqueId().toString())) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.head_select.replace("%headName%", Data.kopf3));
                    p.getInventory().setHelmet(new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(Data.kopf3_name).setDisplayName(Data.kopf3).build());
                } else {
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §eKopf3");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.kopf4)) {
                if(SQLHeads.hasKopf4(p.getUniqueId().toString())) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.head_select.replace("%headName%", Data.kopf4));
                    p.getInventory().setHelmet(new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(Data.kopf4_name).setDisplayName(Data.kopf4).build());
                } else {
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §eKopf4");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.kopf5)) {
                if(SQLHeads.hasKopf5(p.getUniqueId().toString())) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.head_select.replace("%headName%", Data.kopf5));
                    p.getInventory().setHelmet(new ItemManager(Material.SKULL_ITEM, (short) 3, 1).setSkullOwner(Data.kopf5_name).setDisplayName(Data.kopf5).build());
                } else {
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §eKopf5");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.clear_all)) {
                // Same clear behaviour as in the boots picker: boots and helmet are removed, and
                // the balloon is not touched.
                p.closeInventory();
                p.sendMessage(Data.prefix+Data.clear_extras);
                if(p.getInventory().getBoots() != null) {
                    p.getInventory().setBoots(null);
                }
                if(p.getInventory().getHelmet() != null) {
                    p.getInventory().setHelmet(null);
                }
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase(Data.navigatorInvName)) {
            // Navigator. Each game item teleports to the location that LocationManager stores
            // under the matching warp name. The spawn item does the same with spawnWarp.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(NavigatorData.game1)) {
                p.closeInventory();
                // The player is teleported to whatever LocationManager returns for game1_warp. The
                // message's %location% is filled with the item's display name, not the warp key.
                p.teleport(LocationManager.getLocation(NavigatorData.game1_warp));
                p.sendMessage(Data.prefix+Data.teleport.replace("%location%", NavigatorData.game1));
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(NavigatorData.game2)) {
                p.closeInventory();
                p.teleport(LocationManager.getLocation(NavigatorData.game2_warp));
                p.sendMessage(Data.prefix+Data.teleport.replace("%location%", NavigatorData.game2));
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(NavigatorData.game3)) {
                p.closeInventory();
                p.teleport(LocationManager.getLocation(NavigatorData.game3_warp));
                p.sendMessage(Data.prefix+Data.teleport.replace("%location%", NavigatorData.game3));
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(NavigatorData.game4)) {
                p.closeInventory();
                p.teleport(LocationManager.getLocation(NavigatorData.game4_warp));
                p.sendMessage(Data.prefix+Data.teleport.replace("%location%", NavigatorData.game4));
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(NavigatorData.game5)) {
                p.closeInventory();
                p.teleport(LocationManager.getLocation(NavigatorData.game5_warp));
                p.sendMessage(Data.prefix+Data.teleport.replace("%location%", NavigatorData.game5));
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(NavigatorData.game6)) {
                p.closeInventory();
                p.teleport(LocationManager.getLocation(NavigatorData.game6_warp));
                p.sendMessage(Data.prefix+Data.teleport.replace("%location%", NavigatorData.game6));
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(NavigatorData.spawnName)) {
                // Spawn is listed last, so if a game item's name were the same as spawnName
                // ignoring case, the game warp would win.
                p.closeInventory();
                p.teleport(LocationManager.getLocation(NavigatorData.spawnWarp));
                p.sendMessage(Data.prefix+Data.teleport.replace("%location%", NavigatorData.spawnName));
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase(SettingsData.inventory_name)) {
            // Settings menu. The item shown reflects the current state, so clicking the "on" item
            // switches the setting off and clicking the "off" item switches it on. States are
            // stored as 0 for off and 10 for on.
            e.setCancelled(true);
            // The scoreboard pair is checked with if/else-if; the join-title and fly pairs below
            // are separate if blocks, tested against the same clicked name.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SettingsData.scoreboardOnItem)) {
                p.closeInventory();
                p.sendMessage(Data.prefix+SettingsData.scoreboard_off);
                // Switching off only writes 0 to the database. Only the switch back on, in the
                // next branch, rebuilds the scoreboard here.
                SQLSettings.setScoreboard(p.getUniqueId().toString(), 0);
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SettingsData.scoreboardOffItem)) {
                p.closeInventory();
                p.sendMessage(Data.prefix+SettingsData.scoreboard_on);
                // The value 10 is written before PlayerHandler.setScoreboard runs, so the rebuild
                // reads the new setting if it consults the database.
                SQLSettings.setScoreboard(p.getUniqueId().toString(), 10);
                PlayerHandler playerHandler = new PlayerHandler(p);
                playerHandler.setScoreboard();
            }

            // Join title: only the stored value changes here, and nothing about the current
            // session is applied.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SettingsData.joinTitleOnItem)) {
                p.closeInventory();
                p.sendMessage(Data.prefix+SettingsData.joinTitle_off);
                SQLSettings.setJointitle(p.getUniqueId().toString(), 0);
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SettingsData.joinTitleOffItem)) {
                p.closeInventory();
                p.sendMessage(Data.prefix+SettingsData.joinTitle_on);
                SQLSettings.setJointitle(p.getUniqueId().toString(), 10);
            }

            // Only the fly items need lobby.fly. Without it, clicking one closes the menu and sends
            // the no-permission message.
            if(p.hasPermission("lobby.fly")) {
                // Fly is the only setting that also changes the live player: setAllowFlight
                // follows the value written to the database.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SettingsData.flyOnItem)) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+SettingsData.fly_off);
                    SQLSettings.setFly(p.getUniqueId().toString(), 0);
                    // Turning flight permission off with setAllowFlight(false) also ends flight
                    // for a player who is in the air, as Bukkit defines.
                    p.setAllowFlight(false);
                } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SettingsData.flyOffItem)) {
                    p.closeInventory();
                    p.sendMessage(Data.prefix+SettingsData.fly_on);
                    SQLSettings.setFly(p.getUniqueId().toString(), 10);
                    p.setAllowFlight(true);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SettingsData.flyOnItem) || e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SettingsData.flyOffItem)) {
                // This branch only runs for the two fly items, so players without lobby.fly can
                // still use the scoreboard and join-title toggles above.
                p.closeInventory();
                p.sendMessage(Data.prefix+Data.noPerms);
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase(Data.playerhiderInvName)) {
            // Player hider. Visibility changes only for the clicking player, using showPlayer and
            // hidePlayer on each online player.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(PlayerData.allPlayers)) {
                p.closeInventory();
                // Loops over the players online at this moment, including the clicker. Anyone who
                // joins later keeps their default visibility until the player clicks again.
                for(Player all : Bukkit.getOnlinePlayers()) {
                    p.showPlayer(all);
                }
                p.sendMessage(Data.prefix+Data.players_hideShow.replace("%visible%", PlayerData.allPlayers));

            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(PlayerData.noPlayers)) {
                p.closeInventory();
                for(Player all : Bukkit.getOnlinePlayers()) {
                    // Hides every online player from this player. The effect is not stored, so it
                    // lasts only as long as the server keeps it.
                    p.hidePlayer(all);
                }
                p.sendMessage(Data.prefix+Data.players_hideShow.replace("%visible%", PlayerData.noPlayers));

            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(PlayerData.teamPlayers)) {
                p.closeInventory();
                // Team players are shown and all others hidden. Players who join later are not
                // covered by this loop.
                for(Player all : Bukkit.getOnlinePlayers()) {
                    // Membership in the team is decided by Data.teamPerm, checked for each player
                    // in turn at click time.
                    if(!all.hasPermission(Data.teamPerm)) {
                        p.hidePlayer(all);
                    } else {
                        p.showPlayer(all);
                    }
                }
                p.sendMessage(Data.prefix+Data.players_hideShow.replace("%visible%", PlayerData.teamPlayers));
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase(Data.ballonInvName)) {
            // Data.ballon holds the players with an active balloon. Clicking an owned balloon while
            // one is active deletes the active one instead of switching to the clicked one.
            e.setCancelled(true);
            // The three names compared here are the ones getBallon1 to getBallon3 set, so menu
            // items and handler stay in step through BallonData.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BallonData.ballonName1)) {
                // Ownership is read with SQLBallons.hasBallon1; the matching purchase branch writes
                // it with setBallon1.
                if(SQLBallons.hasBallon1(p.getUniqueId().toString())) {
                    if(!Data.ballon.contains(p)) {
                        // Balloon 1 adds the player to Data.ballon before creating the balloon,
                        // while balloons 2 and 3 add after. In both orders the player is in the
                        // set once createBallon returns.
                        Data.ballon.add(p);
                        p.closeInventory();
                        p.sendMessage(Data.prefix+Data.ballon_select.replace("%ballon%", BallonData.ballonName1));
                        // The same numeric ID and sub ID used to draw the menu item are passed on,
                        // with the ID turned into a Material by getMaterial.
                        BallonAPI.createBallon(p, Material.getMaterial(BallonData.ballon1ID), BallonData.ballon1SubID);
                    } else {
                        p.closeInventory();
                        // Reached when any balloon is already active, whichever balloon item was
                        // clicked. The balloon is removed and the player taken out of the set,
                        // with no message sent.
                        BallonAPI.deleteBallon(p);
                        Data.ballon.remove(p);
                    }
                } else {
                    // Must stay identical to the title checked in the Ballon1 purchase branch
                    // further down.
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §eBallon1");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BallonData.ballonName2)) {
                if(SQLBallons.hasBallon2(p.getUniqueId().toString())) {
                    // Same toggle as balloon 1: create if none is active, otherwise delete the
                    // active one.
                    if(!Data.ballon.contains(p)) {
                        p.closeInventory();
                        p.sendMessage(Data.prefix+Data.ballon_select.replace("%ballon%", BallonData.ballonName2));
                        BallonAPI.createBallon(p, Material.getMaterial(BallonData.ballon2ID), BallonData.ballon2SubID);
                        Data.ballon.add(p);
                    } else {
                        p.closeInventory();
                        BallonAPI.deleteBallon(p);
                        Data.ballon.remove(p);
                    }
                } else {
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §eBallon2");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BallonData.ballonName3)) {
                // Same toggle again for balloon 3, with ballon3ID and ballon3SubID.
                if(SQLBallons.hasBallon3(p.getUniqueId().toString())) {
                    if(!Data.ballon.contains(p)) {
                        p.closeInventory();
                        p.sendMessage(Data.prefix+Data.ballon_select.replace("%ballon%", BallonData.ballonName3));
                        BallonAPI.createBallon(p, Material.getMaterial(BallonData.ballon3ID), BallonData.ballon3SubID);
                        Data.ballon.add(p);
                    } else {
                        p.closeInventory();
                        BallonAPI.deleteBallon(p);
                        Data.ballon.remove(p);
                    }
                } else {
                    Inventory inv = Bukkit.createInventory(null, 27, "§7Kaufen§8: §eBallon3");

                    for(int i = 0; i<inv.getSize(); i++) {
                        inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
                    }

                    inv.setItem(12, BuyManager.getBuy());
                    inv.setItem(14, BuyManager.getCancel());

                    p.openInventory(inv);
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.clear_all)) {
                // Clearing from the balloon picker removes boots, helmet and, if active, the
                // balloon. Unlike the other pickers, it sends the message before closing the menu.
                if(p.getInventory().getBoots() != null) {
                    p.getInventory().setBoots(null);
                }
                if(p.getInventory().getHelmet() != null) {
                    p.getInventory().setHelmet(null);
                }
                // The balloon is only deleted when the player is in Data.ballon, so clearing
                // without an active balloon makes no BallonAPI call.
                if(Data.ballon.contains(p)) {
                    BallonAPI.deleteBallon(p);
                    Data.ballon.remove(p);
                }
                p.sendMessage(Data.prefix+Data.clear_extras);
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §eKopf5")) {
            // Purchase menu for head 5. Every purchase branch below has the same shape and differs
            // only in the title, price field, setter and message.
            e.setCancelled(true);
            // The buy button is recognised by BuyManager.buyName. A click on the filler panes
            // matches neither button and is only cancelled.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                // Without enough coins nothing happens: no coins are removed, no message is sent,
                // and the menu stays open.
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.head5)) {
                    // Coins are removed first, then ownership is stored as 10 under the same UUID
                    // string that SQLHeads.hasKopf5 reads in the heads picker.
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.head5);
                    SQLHeads.setKopf5(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    // The message names the head by kopf5_name, the value also used as skull
                    // owner, not by the display name kopf5.
                    p.sendMessage(Data.prefix+Data.buy_head.replace("%headName%", Data.kopf5_name));
                    // The scoreboard is rebuilt after the coins change, so any coin count it shows
                    // is refreshed.
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                // Cancel only closes the menu, and the player's data stays unchanged.
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §eKopf4")) {
            // Head 4 purchase, priced at PriceData.head4 and stored with setKopf4.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.head4)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.head4);
                    SQLHeads.setKopf4(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_head.replace("%headName%", Data.kopf4_name));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §eKopf3")) {
            // Head 3 purchase, priced at PriceData.head3 and stored with setKopf3.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.head3)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.head3);
                    SQLHeads.setKopf3(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_head.replace("%headName%", Data.kopf3_name));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §eKopf2")) {
            // Head 2 purchase, priced at PriceData.head2 and stored with setKopf2.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.head2)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.head2);
                    SQLHeads.setKopf2(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_head.replace("%headName%", Data.kopf2_name));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §eKopf1")) {
            // Head 1 purchase, priced at PriceData.head1 and stored with setKopf1.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.head1)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.head1);
                    SQLHeads.setKopf1(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_head.replace("%headName%", Data.kopf1_name));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §eBallon1")) {
            // Balloon 1 purchase. It follows the head purchases, but the message uses
            // Data.buy_ballon with %ballon% set to the balloon's display name.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.ballon1)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.ballon1);
                    // Writes the ownership that SQLBallons.hasBallon1 reads in the balloon picker.
                    // Buying does not spawn the balloon; the player has to click it in the picker
                    // again.
                    SQLBallons.setBallon1(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_ballon.replace("%ballon%", BallonData.ballonName1));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §eBallon2")) {
            // Balloon 2 purchase, priced at PriceData.ballon2 and stored with setBallon2.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.ballon2)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.ballon2);
                    SQLBallons.setBallon2(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_ballon.replace("%ballon%", BallonData.ballonName2));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §eBallon3")) {
            // Balloon 3 purchase, priced at PriceData.ballon3 and stored with setBallon3.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.ballon3)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.ballon3);
                    SQLBallons.setBallon3(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_ballon.replace("%ballon%", BallonData.ballonName3));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §aBoot1")) {
            // Boots 1 purchase. The message uses Data.buy_boots with %boot% set to the boots'
            // display name shoe1, and the boots are not equipped until they are clicked in the
            // picker.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.boots1)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.boots1);
                    // Writes the ownership that SQLBoots.hasBoots1 reads in the boots picker.
                    SQLBoots.setBoots1(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_boots.replace("%boot%", Data.shoe1));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §aBoot2")) {
            // Boots 2 purchase, priced at PriceData.boots2 and stored with setBoots2.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.boots2)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.boots2);
                    SQLBoots.setBoots2(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_boots.replace("%boot%", Data.shoe2));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §aBoot3")) {
            // Boots 3 purchase, priced at PriceData.boots3 and stored with setBoots3.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.boots3)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.boots3);
                    SQLBoots.setBoots3(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_boots.replace("%boot%", Data.shoe3));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §aBoot4")) {
            // Boots 4 purchase, priced at PriceData.boots4 and stored with setBoots4.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.boots4)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.boots4);
                    SQLBoots.setBoots4(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_boots.replace("%boot%", Data.shoe4));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase("§7Kaufen§8: §aBoot5")) {
            // Boots 5 purchase, priced at PriceData.boots5 and stored with setBoots5.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.buyName)) {
                if(SQLStats.hasEnoughCoins(p.getUniqueId().toString(), PriceData.boots5)) {
                    SQLStats.removeCoins(p.getUniqueId().toString(), PriceData.boots5);
                    SQLBoots.setBoots5(p.getUniqueId().toString(), 10);
                    p.closeInventory();
                    p.sendMessage(Data.prefix+Data.buy_boots.replace("%boot%", Data.shoe5));
                    PlayerHandler playerHandler = new PlayerHandler(p);
                    playerHandler.setScoreboard();
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BuyManager.cancelName)) {
                p.closeInventory();
            }
        }

        else if (e.getInventory().getName().equalsIgnoreCase(DailyData.invName)) {
            // Daily reward menu. Only the item named DailyData.playerName does anything; every
            // other item is just cancelled.
            e.setCancelled(true);
            if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(DailyData.playerName)) {
                // The menu closes before the cooldown check, so a refused claim also closes it.
                p.closeInventory();
                // One timestamp serves both the cooldown comparison and the value stored after a
                // successful claim.
                long jetzt = System.currentTimeMillis();
                // The cooldown map is keyed by player name, not UUID, and is held in a static map.
                // A player with no entry, such as one who never claimed, passes straight to the
                // reward.
                if(DailyData.dayCooldown.containsKey(p.getName())) {
                    long lastClaim = DailyData.dayCooldown.get(p.getName());
                    // The cooldown is 24 * 60 * 60 * 1000 = 86,400,000 ms. A claim stored at
                    // lastClaim = 1,000 is refused until jetzt reaches 86,401,000. At exactly that
                    // point rest is 0 and the claim goes through. The product fits in an int, and
                    // adding it to the long lastClaim makes the sum a long.
                    long rest = (lastClaim + 24 * 60 * 60 * 1000) - jetzt;
                    if(rest>0) {
                        p.sendMessage(Data.prefix+Data.already_daily_player);
                        return;
                    }
                }
                // The amount is read from DailyData.playerCoins at claim time, so a change to that
                // field applies to the next claim.
                int coins = DailyData.playerCoins;
                p.sendMessage(Data.prefix+Data.daily_player);
                // Coins are credited before the timestamp is recorded. The map entry is
                // overwritten with the new time on each claim.
                SQLStats.addCoins(p.getUniqueId().toString(), coins);
                DailyData.dayCooldown.put(p.getName(), jetzt);
                // Closes again after the reward. The scoreboard rebuild that follows shows the new
                // balance if it displays coins.
                p.closeInventory();
                PlayerHandler playerHandler = new PlayerHandler(p);
                playerHandler.setScoreboard();
            }
        }

    }

    /**
     * Builds the menu item for balloon 1 from a numeric item ID and a sub ID cast to short. Its
     * display name is the string the balloon branch compares against.
     */
    public static ItemStack getBallon1() {
        // Uses the legacy ItemStack constructor that takes a numeric type ID, amount 1 and a
        // damage value. For example, ballon1SubID = 5 gives a stack with damage 5.
        ItemStack itemStack = new ItemStack(BallonData.ballon1ID, 1, (short) BallonData.ballon1SubID);
        ItemMeta itemMeta = itemStack.getItemMeta();
        // The meta is changed on a copy returned by getItemMeta and only takes effect once
        // setItemMeta writes it back.
        itemMeta.setDisplayName(BallonData.ballonName1);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Same as getBallon1, using the fields for balloon 2.
     */
    public static ItemStack getBallon2() {
        ItemStack itemStack = new ItemStack(BallonData.ballon2ID, 1, (short) BallonData.ballon2SubID);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(BallonData.ballonName2);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Same as getBallon1, using the fields for balloon 3.
     */
    public static ItemStack getBallon3() {
        ItemStack itemStack = new ItemStack(BallonData.ballon3ID, 1, (short) BallonData.ballon3SubID);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(BallonData.ballonName3);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
