/*
 * Reads the daily section of the JSON config into static fields: entity type, villager name,
 * inventory name, and the player item's name, lore and coin amount. It also holds a shared
 * cooldown map that lives only in memory.
 */
package de.belrano.lobby.utils.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.json.JSONObject;

public class DailyData {

    /**
     * readConfig never touches this map, so reloading the config keeps its entries, and nothing
     * here writes them to disk.
     */
    public static HashMap<String, Long> dayCooldown = new HashMap<>();
    public static String villagerName;
    public static String entityType;
    public static String invName;
    public static String playerLore;
    public static String playerName;
    public static int playerCoins;

    public static void readConfig(){
        File f = new File("plugins//LobbySystem//config.json");
        try {
            String content = new String(Files.readAllBytes(Paths.get(f.toURI())), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(content);
            JSONObject daily = json.getJSONObject("daily");
            entityType = daily.getString("entity");
            villagerName = daily.getString("villager_name");
            invName = daily.getString("inventory_name");
            JSONObject items = daily.getJSONObject("items");
            playerLore = items.getString("player_lore");
            playerName = items.getString("player");
            // Read with getInt; if the key is missing, an unchecked JSONException passes the
            // IOException catch and ends the load here.
            playerCoins = items.getInt("player_coins");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
