/*
 * Turns lobby hotbar items into actions by comparing the held item's display name, ignoring case,
 * with names from Data. The extras and navigator items open menus. The profile item runs a chat
 * line or sends a disabled message. The silent lobby item sends the player to that server. The
 * player hider opens a three-choice menu except on the silent lobby server. The static builders
 * make the navigator and hider items from NavigatorData and PlayerData. The action type is never
 * checked, so any click made while holding the item triggers it.
 */
package de.belrano.lobby.listener;

import de.belrano.lobby.utils.ItemManager;
import de.belrano.lobby.utils.ServerHandler;
import de.belrano.lobby.utils.data.Data;
import de.belrano.lobby.utils.data.NavigatorData;
import de.belrano.lobby.utils.data.PlayerData;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteractListener implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();
        // Air and plain items can lack meta or a custom name, so each link of the lookup is
        // checked before any comparison.
        if(e.getItem() == null) return;
        if(e.getItem().getItemMeta() == null) return;
        if(e.getItem().getItemMeta().getDisplayName() == null) return;
        // Branches are tried in order and the first match wins, so two config entries with the
        // same name would only ever reach the earlier branch.
        if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.extrasName)){
            Inventory inv = Bukkit.createInventory(null, 27, Data.extraInvName);

            for(int i = 0; i < inv.getSize(); i++) {
                inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
            }

            inv.setItem(11, new ItemManager(Material.LEATHER_BOOTS).setDisplayName(Data.menuBoots).build());
            inv.setItem(15, new ItemManager(Material.SKULL_ITEM).setDisplayName(Data.menuHeads).build());
            inv.setItem(13, new ItemManager(Material.LEASH).setDisplayName(Data.menuBallons).build());


            p.openInventory(inv);
        }else if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.navigatorName)){

            // Forty-five slots give five rows. The spawn item sits in the centre slot 22, with 11
            // and 15 in row two, 19, 22 and 25 in row three, and 29 and 33 in row four.
            Inventory inv = Bukkit.createInventory(null, 45, Data.navigatorInvName);

            for(int i = 0; i < inv.getSize(); i++) {
                inv.setItem(i, new ItemManager(Material.STAINED_GLASS_PANE, (short) 15).setDisplayName("§r").build());
            }

            inv.setItem(11, getItem1());
            inv.setItem(15, getItem2());
            inv.setItem(19, getItem3());
            inv.setItem(22, getSpawn());
            inv.setItem(25, getItem4());
            inv.setItem(29, getItem5());
            inv.setItem(33, getItem6());

            p.openInventory(inv);
        }else if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.profilName)){
            if(Data.profil_enabled){
                // Player.chat sends the text as if the player typed it, so a value starting with a
                // slash runs as a command under the player's own permissions.
                p.chat(Data.profilCommand);
            }else{
                p.sendMessage(Data.prefix + Data.profil_disabled_message);
            }
        }else if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.silentlobbyName)){
            ServerHandler.sendToServer(p, Data.silentLobby_name);
        }else if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(Data.playerhiderName)){
            // On the silent lobby server, the join listener already hides each joining player in
            // both directions, so the hider menu is replaced by a message.
            if(!Data.silentLobbyServer){
                // The brewing inventory is used for its three bottle slots, 0 to 2, which take the
                // three hider choices side by side.
                Inventory inv = Bukkit.createInventory(null, InventoryType.BREWING, Data.playerhiderInvName);
                inv.setItem(0, getAll());
                inv.setItem(1, getNo());
                inv.setItem(2, getTeam());
                p.openInventory(inv);
            }else{
                p.sendMessage(Data.prefix + Data.noPlayerHider);
            }
        }
    }

    /**
     * Builds the item for slot 0 from the material and data value in PlayerData; the sub id is
     * cast to short because this ItemStack constructor takes the data value as a short.
     */
    public static ItemStack getAll(){
        ItemStack itemStack = new ItemStack(PlayerData.all, 1, (short) PlayerData.all_subid);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(PlayerData.allPlayers);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Same steps as getAll, using the no fields of PlayerData, for slot 1.
     */
    public static ItemStack getNo(){
        ItemStack itemStack = new ItemStack(PlayerData.no, 1, (short) PlayerData.no_subid);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(PlayerData.noPlayers);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack getTeam(){
        ItemStack itemStack = new ItemStack(PlayerData.team, 1, (short) PlayerData.team_subid);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(PlayerData.teamPlayers);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Builds the navigator's centre item, wrapping NavigatorData.spawnLore in a one-line lore
     * list; each call returns a new ItemStack.
     */
    public static ItemStack getSpawn() {
        ItemStack spawn = new ItemStack(NavigatorData.spawnID, 1, (short) NavigatorData.spawnSubID);
        ItemMeta spawnMeta = spawn.getItemMeta();
        spawnMeta.setDisplayName(NavigatorData.spawnName);
        ArrayList<String> spawnLore = new ArrayList<>();
        spawnLore.add(NavigatorData.spawnLore);
        spawnMeta.setLore(spawnLore);
        spawn.setItemMeta(spawnMeta);
        return spawn;
    }

    /**
     * getItem1 to getItem6 repeat getSpawn's steps with the matching game fields, and fill slots
     * 11, 15, 19, 25, 29 and 33 in that order.
     */
    public static ItemStack getItem1() {
        ItemStack game1 = new ItemStack(NavigatorData.game1ID, 1, (short) NavigatorData.game1SubID);
        ItemMeta game1Meta = game1.getItemMeta();
        game1Meta.setDisplayName(NavigatorData.game1);
        ArrayList<String> game1Lore = new ArrayList<>();
        game1Lore.add(NavigatorData.game1_lore);
        game1Meta.setLore(game1Lore);
        game1.setItemMeta(game1Meta);
        return game1;
    }

    public static ItemStack getItem2() {
        ItemStack game2 = new ItemStack(NavigatorData.game2ID, 1, (short) NavigatorData.game2SubID);
        ItemMeta game2Meta = game2.getItemMeta();
        game2Meta.setDisplayName(NavigatorData.game2);
        ArrayList<String> game2Lore = new ArrayList<>();
        game2Lore.add(NavigatorData.game2_lore);
        game2Meta.setLore(game2Lore);
        game2.setItemMeta(game2Meta);
        return game2;
    }

    public static ItemStack getItem3() {
        ItemStack game3 = new ItemStack(NavigatorData.game3ID, 1, (short) NavigatorData.game3SubID);
        ItemMeta game3Meta = game3.getItemMeta();
        game3Meta.setDisplayName(NavigatorData.game3);
        ArrayList<String> game3Lore = new ArrayList<>();
        game3Lore.add(NavigatorData.game3_lore);
        game3Meta.setLore(game3Lore);
        game3.setItemMeta(game3Meta);
        return game3;
    }

    public static ItemStack getItem4() {
        ItemStack game4 = new ItemStack(NavigatorData.game4ID, 1, (short) NavigatorData.game4SubID);
        ItemMeta game4Meta = game4.getItemMeta();
        game4Meta.setDisplayName(NavigatorData.game4);
        ArrayList<String> game4Lore = new ArrayList<>();
        game4Lore.add(NavigatorData.game4_lore);
        game4Meta.setLore(game4Lore);
        game4.setItemMeta(game4Meta);
        return game4;
    }

    public static ItemStack getItem5() {
        ItemStack game5 = new ItemStack(NavigatorData.game5ID, 1, (short) NavigatorData.game5SubID);
        ItemMeta game5Meta = game5.getItemMeta();
        game5Meta.setDisplayName(NavigatorData.game5);
        ArrayList<String> game5Lore = new ArrayList<>();
        game5Lore.add(NavigatorData.game5_lore);
        game5Meta.setLore(game5Lore);
        game5.setItemMeta(game5Meta);
        return game5;
    }

    public static ItemStack getItem6() {
        ItemStack game6 = new ItemStack(NavigatorData.game6ID, 1, (short) NavigatorData.game6SubID);
        ItemMeta game6Meta = game6.getItemMeta();
        game6Meta.setDisplayName(NavigatorData.game6);
        ArrayList<String> game6Lore = new ArrayList<>();
        game6Lore.add(NavigatorData.game6_lore);
        game6Meta.setLore(game6Lore);
        game6.setItemMeta(game6Meta);
        return game6;
    }
}
