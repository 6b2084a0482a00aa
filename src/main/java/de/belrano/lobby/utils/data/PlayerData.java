/*
 * Reads the player-hider section of the JSON config into static fields for three choices named
 * all, no and team. Each choice has a text label from the section and an item id and sub id from
 * its nested items object. readConfig must run before the fields are used.
 */
package de.belrano.lobby.utils.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class PlayerData {
    public static String allPlayers;
    public static String noPlayers;
    public static String teamPlayers;
    /**
     * Ids read from items keys all, no and team.
     */
    public static int all;
    public static int no;
    public static int team;
    /**
     * Sub ids read from all-subid, no-subid and team-subid.
     */
    public static int all_subid;
    public static int no_subid;
    public static int team_subid;
    public static void readConfig(){
        File f = new File("plugins//LobbySystem//config.json");
        try {
            String content = new String(Files.readAllBytes(Paths.get(f.toURI())), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(content);
            JSONObject player = json.getJSONObject("player-hider");
            allPlayers = player.getString("all-players");
            noPlayers = player.getString("no-players");
            teamPlayers = player.getString("team-players");
            JSONObject items = player.getJSONObject("items");
            all = items.getInt("all");
            no = items.getInt("no");
            team = items.getInt("team");
            all_subid = items.getInt("all-subid");
            no_subid = items.getInt("no-subid");
            team_subid = items.getInt("team-subid");
        } catch (IOException e) {
            // A failed file read only prints the trace; the fields keep their earlier values.
            e.printStackTrace();
        }
    }
}
