/*
 * Reads integer prices from the price section of the JSON config into static fields. There are
 * five heads, five boots and three balloons, matching the number of head, boot and balloon entries
 * that Data and BallonData load. Values are stored as read, and nothing here checks their sign or
 * range.
 */
package de.belrano.lobby.utils.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class PriceData {
    /**
     * Prices from price.heads, keys head1 to head5.
     */
    public static int head1;
    public static int head2;
    public static int head3;
    public static int head4;
    public static int head5;
    /**
     * Prices from price.boots, keys boots1 to boots5.
     */
    public static int boots1;
    public static int boots2;
    public static int boots3;
    public static int boots4;
    public static int boots5;
    /**
     * Prices from price.ballons, keys ballon1 to ballon3.
     */
    public static int ballon1;
    public static int ballon2;
    public static int ballon3;
    public static void readConfig(){
        File f = new File("plugins//LobbySystem//config.json");
        try {
            String content = new String(Files.readAllBytes(Paths.get(f.toURI())), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(content);
            JSONObject price = json.getJSONObject("price");
            JSONObject heads = price.getJSONObject("heads");
            head1 = heads.getInt("head1");
            head2 = heads.getInt("head2");
            head3 = heads.getInt("head3");
            head4 = heads.getInt("head4");
            head5 = heads.getInt("head5");
            JSONObject boot = price.getJSONObject("boots");
            boots1 = boot.getInt("boots1");
            boots2 = boot.getInt("boots2");
            boots3 = boot.getInt("boots3");
            boots4 = boot.getInt("boots4");
            boots5 = boot.getInt("boots5");
            JSONObject ballon = price.getJSONObject("ballons");
            ballon1 = ballon.getInt("ballon1");
            ballon2 = ballon.getInt("ballon2");
            ballon3 = ballon.getInt("ballon3");

        } catch (IOException e) {
            // Only a failed file read is caught; a missing price key throws an unchecked
            // JSONException and leaves later prices unchanged.
            e.printStackTrace();
        }
    }
}
