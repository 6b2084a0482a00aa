/*
 * Loads the three balloon entries under extras.ballons in the plugin's JSON config into static
 * fields. Each entry has a display name, plus an item id and a sub id from the nested items
 * object. readConfig must run before the fields are used; until then the names are null and the
 * ids 0.
 */
package de.belrano.lobby.utils.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class BallonData {
    public static String ballonName1;
    public static String ballonName2;
    public static String ballonName3;
    public static int ballon1ID;
    public static int ballon2ID;
    public static int ballon3ID;
    public static int ballon1SubID;
    public static int ballon2SubID;
    public static int ballon3SubID;
    public static void readConfig(){
        File f = new File("plugins//LobbySystem//config.json");
        try {
            String content = new String(Files.readAllBytes(Paths.get(f.toURI())), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(content);
            JSONObject extra = json.getJSONObject("extras");
            JSONObject ballon = extra.getJSONObject("ballons");
            ballonName1 = ballon.getString("ballon1-name");
            ballonName2 = ballon.getString("ballon2-name");
            ballonName3 = ballon.getString("ballon3-name");
            // Ids and sub ids sit one level deeper than the names, in extras.ballons.items.
            JSONObject items = ballon.getJSONObject("items");
            ballon1ID = items.getInt("ballon-1");
            ballon2ID = items.getInt("ballon-2");
            ballon3ID = items.getInt("ballon-3");
            ballon1SubID = items.getInt("ballon1-subid");
            ballon2SubID = items.getInt("ballon2-subid");
            ballon3SubID = items.getInt("ballon3-subid");
        } catch (IOException e) {
            // Only a failed read lands here: the trace is printed and every field keeps its
            // earlier value. A missing key or wrong type instead throws an unchecked JSONException
            // out of the method.
            e.printStackTrace();
        }
    }
}
