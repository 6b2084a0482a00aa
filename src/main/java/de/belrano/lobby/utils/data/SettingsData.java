/*
 * Reads the settings section of the JSON config into static strings. These are the entity type,
 * villager name and inventory title, the on and off texts for scoreboard, join title and fly, and
 * one item value per on and off state from the nested items object. Unlike the other data classes,
 * the item values are read as strings rather than numeric ids. readConfig must run before the
 * fields are used.
 */
package de.belrano.lobby.utils.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class SettingsData {
    /**
     * Uses the same key names (villager_name, entity, inventory_name) as DailyData, but reads them
     * from the settings section, so the two classes hold separate values.
     */
    public static String villagerName;
    public static String inventory_name;
    public static String scoreboard_on;
    public static String scoreboard_off;
    public static String joinTitle_on;
    public static String joinTitle_off;
    public static String fly_on;
    public static String fly_off;
    public static String entityType;
    public static String joinTitleOnItem;
    public static String joinTitleOffItem;
    public static String scoreboardOnItem;
    public static String scoreboardOffItem;
    /**
     * Each on and off state has its own item string, read from items keys such as flyOn and
     * flyOff.
     */
    public static String flyOnItem;
    public static String flyOffItem;


    public static void readConfig(){
        File f = new File("plugins//LobbySystem//config.json");
        try {
            String content = new String(Files.readAllBytes(Paths.get(f.toURI())), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(content);
            // Every key below is read from this object or its items child; the first missing key
            // ends the load with a JSONException.
            JSONObject settings = json.getJSONObject("settings");
            entityType = settings.getString("entity");
            villagerName = settings.getString("villager_name");
            inventory_name = settings.getString("inventory_name");
            scoreboard_off = settings.getString("scoreboard_off");
            scoreboard_on = settings.getString("scoreboard_on");
            joinTitle_off = settings.getString("joinTitle_off");
            joinTitle_on = settings.getString("joinTitle_on");
            fly_on = settings.getString("fly_on");
            fly_off = settings.getString("fly_off");
            // Values here use getString, so they are held as text, not numbers.
            JSONObject items = settings.getJSONObject("items");
            scoreboardOnItem = items.getString("scoreboardOn");
            scoreboardOffItem = items.getString("scoreboardOff");
            joinTitleOnItem = items.getString("joinTitleOn");
            joinTitleOffItem = items.getString("joinTitleOff");
            flyOnItem = items.getString("flyOn");
            flyOffItem = items.getString("flyOff");
        } catch (IOException e) {
            // A failed file read only prints the trace; every field keeps its earlier value.
            e.printStackTrace();
        }
    }
}
