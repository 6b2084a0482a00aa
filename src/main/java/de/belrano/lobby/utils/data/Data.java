/*
 * Loads the plugin's general settings from the JSON config into public static fields. Reading goes
 * in a fixed order: top-level prefix, coin and silent lobby values, then the messages,
 * permissions, credentials, player-inventory, scoreboard, extras (with boots and heads) and
 * inventory sections. Every reader shares one static copy, so readConfig must run before the
 * fields are read. Parsing stops at the first missing or mistyped key, which leaves earlier fields
 * updated and later ones unchanged. Two player lists also live here, and readConfig leaves them
 * alone.
 */
package de.belrano.lobby.utils.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.json.JSONObject;

public class Data {
    /**
     * ArrayList does not reject duplicates, and readConfig neither fills nor clears either list,
     * so a reload keeps their members.
     */
    public static ArrayList<Player> builder = new ArrayList<>();
    public static ArrayList<Player> ballon = new ArrayList<>();
    /**
     * Taken as an int from the top-level start_coins key.
     */
    public static int start_coins;
    /**
     * Read from player-inventory.profil_enabled, next to the profil label, slot, command and
     * disabled message.
     */
    public static boolean profil_enabled;
    public static String prefix;
    /**
     * Top-level boolean. It is separate from silentLobby_name, which is also top-level, and from
     * silentlobbyName, the item label read from player-inventory.
     */
    public static boolean silentLobbyServer;
    /**
     * Message texts from the messages section. Field names and keys differ in places: noPerms
     * comes from no_perms and setLoc from set_location.
     */
    public static String noPerms;
    public static String noBoots;
    public static String setLoc;
    public static String buildOn;
    public static String buildOff;
    public static String noBallons;
    public static String noPlayerHider;
    public static String boots_select;
    public static String clear_extras;
    public static String head_select;
    public static String teleport;
    public static String use_setloc;
    public static String disable_kick;
    public static String setvillager;
    public static String joinTitle1;
    public static String joinTitle2;
    public static String silentLobby_name;
    public static String send_silentlobby;
    public static String profil_disabled_message;
    public static String players_hideShow;
    public static String ballon_select;
    public static String buy_head;
    public static String buy_ballon;
    public static String buy_boots;
    public static String already_daily_player;
    public static String daily_player;
    public static String more_then_0_coins;
    public static String remove_player_coins;
    public static String give_player_coins;
    public static String get_player_coins;
    /**
     * Permission strings from the permissions section; for example, perm_setLoc comes from set_loc
     * and silentlobbyPerm from silent_lobby.
     */
    public static String perm_setLoc;
    public static String perm_build;
    public static String silentlobbyPerm;
    public static String setvillagerPerm;
    public static String teamPerm;
    public static String setdailyPerm;
    public static String premiumPerm;
    public static String admin_coinsPerm;
    /**
     * Connection values from the credentials section, all kept as strings. port is a String too,
     * and user comes from the username key.
     */
    public static String host;
    public static String user;
    public static String password;
    public static String database;
    public static String port;
    /**
     * Item labels read from the player-inventory section, each keyed by its short name, such as
     * navigator or extras.
     */
    public static String navigatorName;
    public static String extrasName;
    public static String playerhiderName;
    public static String silentlobbyName;
    public static String profilName;
    public static String switch_sound;
    public static String profilCommand;
    /**
     * Read from player-inventory's sound_v1 and sound_v2. The inventory section has keys with the
     * same names, and those go to invSound_v1 and invSound_v2 instead.
     */
    public static int sound_v1;
    public static int sound_v2;
    /**
     * Slot numbers from player-inventory keys such as navigator-slot, stored as read with no range
     * check here.
     */
    public static int navigatorSlot;
    public static int extrasSlot;
    public static int playerhiderSlot;
    public static int silentlobbySlot;
    public static int profilSlot;
    /**
     * Inventory titles and sounds from the inventory section. bootsName comes from its boots-name
     * key, not from extras.boots.
     */
    public static String extraInvName;
    public static String navigatorInvName;
    public static String playerhiderInvName;
    public static String bootsName;
    public static String headInvName;
    public static String open_sound;
    public static String click_sound;
    public static String ballonInvName;
    public static int invSound_v1;
    public static int invSound_v2;
    /**
     * Scoreboard title plus ten lines, keyed title and line-1 to line-10. Every line must be
     * present, or the load stops there.
     */
    public static String scoreTitle;
    public static String scoreLine1;
    public static String scoreLine2;
    public static String scoreLine3;
    public static String scoreLine4;
    public static String scoreLine5;
    public static String scoreLine6;
    public static String scoreLine7;
    public static String scoreLine8;
    public static String scoreLine9;
    public static String scoreLine10;
    /**
     * From the extras section, which BallonData and BuyManager also read for their own
     * sub-objects.
     */
    public static String menuBoots;
    public static String menuHeads;
    public static String menuBallons;
    public static String clear_all;
    /**
     * Five heads from extras.heads. kopfN comes from head-N and kopfN_name from headN-name, so the
     * two key shapes differ.
     */
    public static String kopf1;
    public static String kopf1_name;
    public static String kopf2;
    public static String kopf2_name;
    public static String kopf3;
    public static String kopf3_name;
    public static String kopf4;
    public static String kopf4_name;
    public static String kopf5;
    public static String kopf5_name;
    /**
     * Five boots from extras.boots: shoeN from bootsN-name and shoeN_effect from bootsN-effect.
     */
    public static String shoe1;
    public static String shoe1_effect;
    public static String shoe2;
    public static String shoe2_effect;
    public static String shoe3;
    public static String shoe3_effect;
    public static String shoe4;
    public static String shoe4_effect;
    public static String shoe5;
    public static String shoe5_effect;


    public static void readConfig(){
        // Resolves to plugins/LobbySystem/config.json under the working directory, the same file
        // every data class reads.
        File f = new File("plugins//LobbySystem//config.json");
        try {
            // Reads the whole file as UTF-8 and parses it in one pass. Each of the other data
            // classes repeats this read and parse for its own section.
            String content = new String(Files.readAllBytes(Paths.get(f.toURI())), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(content);
            // Top-level keys come first, so a failure in any later section still leaves these four
            // set.
            prefix = json.getString("prefix");
            start_coins = json.getInt("start_coins");
            silentLobby_name = json.getString("silentLobby_name");
            silentLobbyServer = json.getBoolean("silentLobbyServer");
            JSONObject messages = json.getJSONObject("messages");
            noPerms = messages.getString("no_perms");
            setLoc = messages.getString("set_location");
            buildOn = messages.getString("build_on");
            buildOff = messages.getString("build_off");
            boots_select = messages.getString("boots_select");
            clear_extras = messages.getString("clear_extras");
            head_select = messages.getString("head_select");
            teleport = messages.getString("teleport");
            use_setloc = messages.getString("use_setloc");
            disable_kick = messages.getString("disable_kick");
            setvillager = messages.getString("setvillager");
            ballon_select = messages.getString("ballon_select");
            joinTitle1 = messages.getString("joinTitle1");
            joinTitle2 = messages.getString("joinTitle2");
            send_silentlobby = messages.getString("send_silentlobby");
            already_daily_player = messages.getString("already_daily_player");
            daily_player = messages.getString("daily_player");
            buy_head = messages.getString("buy_head");
            buy_ballon = messages.getString("buy_ballon");
            buy_boots = messages.getString("buy_boots");
            noBoots = messages.getString("noBoots");
            noBallons = messages.getString("noBallons");
            noPlayerHider = messages.getString("noPlayerHider");
            players_hideShow = messages.getString("players_hideShow");
            more_then_0_coins = messages.getString("more_then_0_coins");
            give_player_coins = messages.getString("give_player_coins");
            remove_player_coins = messages.getString("remove_player_coins");
            get_player_coins = messages.getString("get_player_coins");
            JSONObject permissions = json.getJSONObject("permissions");
            perm_setLoc = permissions.getString("set_loc");
            perm_build = permissions.getString("build");
            silentlobbyPerm = permissions.getString("silent_lobby");
            setvillagerPerm = permissions.getString("setvillager");
            teamPerm = permissions.getString("team");
            setdailyPerm = permissions.getString("setdaily");
            premiumPerm = permissions.getString("premium");
            admin_coinsPerm = permissions.getString("admin_coins");
            // The section is named credentials in the file, while the local is named mysql.
            JSONObject mysql = json.getJSONObject("credentials");
            host = mysql.getString("host");
            port = mysql.getString("port");
            database = mysql.getString("database");
            user = mysql.getString("username");
            password = mysql.getString("password");
            // Here items points at the player-inventory section itself, not at a nested items
            // object as in the other data classes.
            JSONObject items = json.getJSONObject("player-inventory");
            navigatorName = items.getString("navigator");
            playerhiderName = items.getString("playerhider");
            extrasName = items.getString("extras");
            silentlobbyName = items.getString("silentlobby");
            switch_sound = items.getString("switch_sound");
            profilName = items.getString("profil");
            // getInt is used here, while the item labels above use getString.
            sound_v1 = items.getInt("sound_v1");
            sound_v2 = items.getInt("sound_v2");
            navigatorSlot = items.getInt("navigator-slot");
            playerhiderSlot = items.getInt("playerhider-slot");
            extrasSlot = items.getInt("extras-slot");
            silentlobbySlot = items.getInt("silentlobby-slot");
            profilSlot = items.getInt("profil-slot");
            profil_disabled_message = items.getString("profil_disabled_message");
            profil_enabled = items.getBoolean("profil_enabled");
            profilCommand = items.getString("profil_command");
            JSONObject score = json.getJSONObject("scoreboard");
            scoreTitle = score.getString("title");
            scoreLine1 = score.getString("line-1");
            scoreLine2 = score.getString("line-2");
            scoreLine3 = score.getString("line-3");
            scoreLine4 = score.getString("line-4");
            scoreLine5 = score.getString("line-5");
            scoreLine6 = score.getString("line-6");
            scoreLine7 = score.getString("line-7");
            scoreLine8 = score.getString("line-8");
            scoreLine9 = score.getString("line-9");
            scoreLine10 = score.getString("line-10");
            // Reads the same extras object that BallonData and BuyManager descend into, but only
            // its four menu texts and the boots and heads objects.
            JSONObject extras = json.getJSONObject("extras");
            menuHeads = extras.getString("menu-heads");
            menuBoots = extras.getString("menu-boots");
            menuBallons = extras.getString("menu-ballons");
            clear_all = extras.getString("clear_all");
            JSONObject shoes = extras.getJSONObject("boots");
            shoe1 = shoes.getString("boots1-name");
            shoe1_effect = shoes.getString("boots1-effect");
            shoe2 = shoes.getString("boots2-name");
            shoe2_effect = shoes.getString("boots2-effect");
            shoe3 = shoes.getString("boots3-name");
            shoe3_effect = shoes.getString("boots3-effect");
            shoe4 = shoes.getString("boots4-name");
            shoe4_effect = shoes.getString("boots4-effect");
            shoe5 = shoes.getString("boots5-name");
            shoe5_effect = shoes.getString("boots5-effect");
            JSONObject kopf = extras.getJSONObject("heads");
            kopf1 = kopf.getString("head-1");
            kopf1_name = kopf.getString("head1-name");
            kopf2 = kopf.getString("head-2");
            kopf2_name = kopf.getString("head2-name");
            kopf3 = kopf.getString("head-3");
            kopf3_name = kopf.getString("head3-name");
            kopf4 = kopf.getString("head-4");
            kopf4_name = kopf.getString("head4-name");
            kopf5 = kopf.getString("head-5");
            kopf5_name = kopf.getString("head5-name");
            // The last section read; a failure earlier in the file leaves all of these at their
            // previous values.
            JSONObject inventory = json.getJSONObject("inventory");
            extraInvName = inventory.getString("extras-name");
            navigatorInvName = inventory.getString("navigator-name");
            playerhiderInvName = inventory.getString("playerhider-name");
            bootsName = inventory.getString("boots-name");
            headInvName = inventory.getString("heads-name");
            open_sound = inventory.getString("open_sound");
            invSound_v1 = inventory.getInt("sound_v1");
            invSound_v2 = inventory.getInt("sound_v2");
            click_sound = inventory.getString("click_sound");
            ballonInvName = inventory.getString("ballon-name");

        } catch (IOException e) {
            // A failed file read leaves every field as it was and only prints the trace.
            e.printStackTrace();
        }
    }
}
