/*
 * Drives the lobby plug-in through text actions and checks the printed output for the hotbar
 * items, their menus, the lobby protection, the sidebar and the UUID look-up. Before each test,
 * Lobby.fresh drops the five tables and deletes the plugins folder, and Alice joins with the op
 * argument. After each test the server is stopped. Lobby.run returns only what was printed since
 * the previous call, so each assertion sees the output of its own actions.
 */
package de.belrano.lobby;

import static de.belrano.lobby.Lobby.PREFIX;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 10 to 12, 18, 19 and 22 to 26: the hotbar, its menus and the lobby around them. */
class HotbarTest {

    /**
     * Recreated by start before every test.
     */
    private Lobby lobby;

    @BeforeEach
    void start() throws Exception {
        // With no replacements, fresh writes no config, so the plug-in starts as on a first start.
        lobby = Lobby.fresh();
        lobby.run("join Alice op");
    }

    @AfterEach
    void stop() {
        // Stopping kicks the joined players; the printed output is not checked here.
        lobby.stop();
    }

    @Test
    void switchingTheHotbarSlotPlaysTheSwitchSound() {
        assertTrue(lobby.run("hold Alice 1").contains("Alice sound: ITEM_PICKUP 1.0 1.0"));
    }

    @Test
    void theNavigatorTeleportsToTheChosenWarp() {
        // Saves 7 66 8 as warp bedwars, then moves Alice away so the teleport shows as a change;
        // the plain use acts on the navigator, since nothing else is held yet.
        lobby.run("move Alice 7 66 8", "cmd Alice setloc bedwars", "move Alice 0 64 0");
        String out = lobby.run("use Alice");
        assertTrue(out.contains("Alice menu opened: §6Navigator (45 slots)"), out);
        assertTrue(out.contains("  slot 11: BOW:0 x1 \"§aSkyWars\" lore=[§7Kämpfe auf schwebenden Inseln]"), out);
        assertTrue(out.contains("  slot 15: BED:0 x1 \"§cBedWars\" lore=[§7Schütze dein Bett]"), out);
        assertTrue(out.contains("  slot 22: MAGMA_CREAM:0 x1 \"§fSpawn\" lore=[§7Zurück zum Spawn]"), out);
        // Splitting on the slot marker gives one piece more than there are slot lines, so exactly
        // seven of the 45 slots are filled; only three are checked by content.
        assertEquals(7, out.split("  slot ").length - 1, out);
        // Slot 15 is the BedWars bed, which closes the menu and teleports to the saved 7 66 8.
        out = lobby.run("click Alice 15");
        assertTrue(out.contains("Alice menu closed: §6Navigator"), out);
        assertTrue(out.contains("Alice teleported: world 7.0 66.0 8.0"), out);
        assertTrue(out.contains("Alice message: " + PREFIX + "Du wurdest zu §cBedWars §7teleportiert."), out);
    }

    @Test
    void menusPlayTheOpenAndClickSounds() {
        // Opening the navigator plays CHEST_OPEN, and a click on its slot 0 plays CLICK.
        assertTrue(lobby.run("use Alice").contains("Alice sound: CHEST_OPEN 1.0 1.0"));
        assertTrue(lobby.run("click Alice 0").contains("Alice sound: CLICK 1.0 1.0"));
    }

    @Test
    void thePlayerHiderShowsAllNoneOrTheTeam() {
        // Only Carol gets lobby.team, so she alone counts for the team choice; slot 1 holds the
        // hider.
        lobby.run("join Bob", "join Carol lobby.team", "hold Alice 1");
        String out = lobby.run("use Alice");
        assertTrue(out.contains("Alice menu opened: §eSpieler (4 slots)"), out);
        assertTrue(out.contains("  slot 0: INK_SACK:10 x1 \"§aAlle Spieler\"") && out.contains("  slot 1: INK_SACK:8 x1 \"§cKeine Spieler\"")
                && out.contains("  slot 2: INK_SACK:5 x1 \"§5Nur Team\""), out);
        // look lists the players Alice sees, so an empty list shows as "Alice sees: " with nothing
        // after it.
        out = lobby.run("click Alice 1", "look Alice");
        assertTrue(out.contains("Alice message: " + PREFIX + "Sichtbar: §cKeine Spieler"), out);
        assertTrue(out.contains("Alice sees: \n"), out);
        // "Nur Team" leaves only Carol; "Alle Spieler" brings back Bob as well.
        assertTrue(lobby.run("use Alice", "click Alice 2", "look Alice").contains("Alice sees: Carol\n"));
        assertTrue(lobby.run("use Alice", "click Alice 0", "look Alice").contains("Alice sees: Bob, Carol\n"));
    }

    @Test
    void theSilentLobbyItemAsksTheProxyToMoveThePlayer() {
        // Only Bob has lobby.silentlobby, so only he gets the TNT in slot 7.
        lobby.run("join Bob lobby.silentlobby", "join Carol");
        assertFalse(lobby.run("look Carol").contains("Carol slot 7:"));
        assertTrue(lobby.run("look Bob").contains("Bob slot 7: TNT:0 x1 \"§cSilent Lobby\""));
        // The item sends a BungeeCord plugin message, Connect with target silentlobby, and does
        // not move the player itself.
        assertTrue(lobby.run("hold Bob 7", "use Bob").contains("Bob plugin message BungeeCord: Connect, silentlobby"));
    }

    @Test
    void theProfileItemTypesTheProfileCommand() {
        assertTrue(lobby.run("hold Alice 8", "use Alice").contains("Alice chat: /profil"));
    }

    @Test
    void theLobbyIsProtectedAndItsWeatherKept() {
        // All six actions run in one call, so out holds every result, and each must print
        // cancelled.
        String out = lobby.run("break Alice", "place Alice", "drop Alice", "hurt Alice", "hunger Alice", "weather");
        for (String refused : new String[] {"break", "place", "drop", "hurt", "hunger"})
            assertTrue(out.contains("Alice " + refused + ": cancelled"), out);
        assertTrue(out.contains("weather: cancelled"), out);
    }

    @Test
    void theSidebarShowsTheTenLinesWithNameAndCoins() {
        String out = lobby.run("look Alice");
        // Scores 9 down to 0 fix the order; §1 to §4 are blank spacer lines kept distinct by their
        // colour codes, and 100 is a new player's coins.
        assertTrue(out.contains("Alice sidebar line: §1 (9)\nAlice sidebar line: §7Name: (8)\nAlice sidebar line: §eAlice (7)\n"
                + "Alice sidebar line: §2 (6)\nAlice sidebar line: §7Coins: (5)\nAlice sidebar line: §e100 (4)\n"
                + "Alice sidebar line: §3 (3)\nAlice sidebar line: §7Server: (2)\nAlice sidebar line: §eLobby-1 (1)\n"
                + "Alice sidebar line: §4 (0)\n"), out);
    }

    @Test
    void theUuidLookUpGivesTheServersUuidForTheName() throws Exception {
        // Goes through the plug-in's class loader because its classes are loaded from their own
        // folder; the look-up runs before Dave joins.
        Object before = lobby.plugin.getClass().getClassLoader().loadClass("de.belrano.lobby.utils.UUIDFetcher")
                .getMethod("getPlayerUUID", String.class).invoke(null, "Dave");
        lobby.run("join Dave");
        // The string found by name must equal the UUID the server gives Dave once he joins.
        assertEquals(Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().equals("Dave")).findFirst().get().getUniqueId().toString(), before);
    }
}
