/*
 * Reads the buy-inventory settings under extras from the JSON config into static fields. The two
 * factory methods then build the confirm and cancel item stacks from those fields. readConfig must
 * run first, or the factories build item id 0 with a null display name.
 */
package de.belrano.lobby.utils.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.json.JSONObject;

public class BuyManager {
    public static String buyName;
    public static String cancelName;
    public static int buy;
    public static int buySubid;
    public static int cancel;
    public static int cancelSubid;
    public static void readConfig(){
        File f = new File("plugins//LobbySystem//config.json");
        try {
            String content = new String(Files.readAllBytes(Paths.get(f.toURI())), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(content);
            JSONObject extra = json.getJSONObject("extras");
            // This local shadows the static int field of the same name, which is why the
            // assignment below has to qualify the field as BuyManager.buy.
            JSONObject buy = extra.getJSONObject("buy-inventory");
            buyName = buy.getString("buy-name");
            cancelName = buy.getString("cancel-name");
            JSONObject items = buy.getJSONObject("items");
            BuyManager.buy = items.getInt("buy");
            buySubid = items.getInt("buy-subid");
            cancel = items.getInt("cancel");
            cancelSubid = items.getInt("cancel-subid");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ItemStack getBuy(){
        // The sub id is cast to short, so values outside that range wrap; for example, 40000
        // becomes -25536.
        ItemStack item = new ItemStack(buy,1,(short) buySubid);
        // getItemMeta returns a copy, so the display name only reaches the stack once setItemMeta
        // writes it back.
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(buyName);
        item.setItemMeta(itemMeta);
        return item;
    }
    /**
     * Built the same way as getBuy. Each call returns a new stack, so changing one does not affect
     * later calls.
     */
    public static ItemStack getCancel(){
        ItemStack item = new ItemStack(cancel,1,(short) cancelSubid);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(cancelName);
        item.setItemMeta(itemMeta);
        return item;
    }
}
