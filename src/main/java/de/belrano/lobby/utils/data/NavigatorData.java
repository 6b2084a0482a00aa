/*
 * Reads the navigator section of the JSON config into static fields for six numbered game entries
 * and one spawn entry. Each entry takes a display name, lore and warp string from the section
 * itself. It also takes an item id and sub id from the nested items object. readConfig must run
 * before any field is used; a missing key throws an unchecked JSONException that stops the load
 * partway.
 */
package de.belrano.lobby.utils.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class NavigatorData {
    /**
     * Numbered 1 to 6; the name, lore, warp, id and sub id fields with the same number describe
     * one entry.
     */
    public static String game1;
    public static String game1_lore;
    public static String game2;
    public static String game2_lore;
    public static String game3;
    public static String game3_lore;
    public static String game4;
    public static String game4_lore;
    public static String game5;
    public static String game5_lore;
    public static String game6;
    public static String game6_lore;
    /**
     * Warp strings, stored exactly as read from gameN-warp.
     */
    public static String game1_warp;
    public static String game2_warp;
    public static String game3_warp;
    public static String game4_warp;
    public static String game5_warp;
    public static String game6_warp;
    /**
     * Item ids from navigator.items keys game1-item to game6-item.
     */
    public static int game1ID;
    public static int game2ID;
    public static int game3ID;
    public static int game4ID;
    public static int game5ID;
    public static int game6ID;
    /**
     * Sub ids from navigator.items keys game1-subid to game6-subid.
     */
    public static int game1SubID;
    public static int game2SubID;
    public static int game3SubID;
    public static int game4SubID;
    public static int game5SubID;
    public static int game6SubID;
    /**
     * The spawn entry is split: its id and sub id come from items (spawn-item and spawn-subid),
     * while its name, lore and warp come from the navigator section (spawn, spawn-lore,
     * spawn-warp).
     */
    public static int spawnID;
    public static int spawnSubID;
    public static String spawnName;
    public static String spawnLore;
    public static String spawnWarp;
    public static void readConfig(){
        // Resolves to plugins/LobbySystem/config.json relative to the working directory.
        File f = new File("plugins//LobbySystem//config.json");
        try {
            String content = new String(Files.readAllBytes(Paths.get(f.toURI())), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(content);
            JSONObject nav = json.getJSONObject("navigator");
            // Name keys use the form game-N, while lore and warp use gameN-lore and gameN-warp.
            game1 = nav.getString("game-1");
            game2 = nav.getString("game-2");
            game3 = nav.getString("game-3");
            game4 = nav.getString("game-4");
            game5 = nav.getString("game-5");
            game6 = nav.getString("game-6");
            game1_lore = nav.getString("game1-lore");
            game2_lore = nav.getString("game2-lore");
            game3_lore = nav.getString("game3-lore");
            game4_lore = nav.getString("game4-lore");
            game5_lore = nav.getString("game5-lore");
            game6_lore = nav.getString("game6-lore");
            game1_warp = nav.getString("game1-warp");
            game2_warp = nav.getString("game2-warp");
            game3_warp = nav.getString("game3-warp");
            game4_warp = nav.getString("game4-warp");
            game5_warp = nav.getString("game5-warp");
            game6_warp = nav.getString("game6-warp");
            // Read after all six games, so a missing game key leaves the spawn fields unchanged.
            spawnName = nav.getString("spawn");
            spawnLore = nav.getString("spawn-lore");
            spawnWarp = nav.getString("spawn-warp");
            // Numeric values sit in the nested items object; a missing id there leaves every later
            // id and sub id as it was.
            JSONObject items = nav.getJSONObject("items");
            game1ID = items.getInt("game1-item");
            game2ID = items.getInt("game2-item");
            game3ID = items.getInt("game3-item");
            game4ID = items.getInt("game4-item");
            game5ID = items.getInt("game5-item");
            game6ID = items.getInt("game6-item");
            game1SubID = items.getInt("game1-subid");
            game2SubID = items.getInt("game2-subid");
            game3SubID = items.getInt("game3-subid");
            game4SubID = items.getInt("game4-subid");
            game5SubID = items.getInt("game5-subid");
            game6SubID = items.getInt("game6-subid");
            spawnID = items.getInt("spawn-item");
            spawnSubID = items.getInt("spawn-subid");
        } catch (IOException e) {
            // Only a failed file read is caught; the trace is printed and all fields keep their
            // earlier values.
            e.printStackTrace();
        }
    }
}
