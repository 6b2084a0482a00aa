/*
 * Checks the plug-in's start, stop, join and quit, each test on a fresh server that it stops
 * itself. The start test also queries the MySQL schema directly. The spawn test first has an
 * operator save a spawn warp, and only then does a second player join.
 */
package de.belrano.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

/** Jobs 1 to 4: start, stop, join and quit. */
class LifecycleTest {

    @Test
    void startCopiesTheConfigAndMakesTheTables() throws Exception {
        Lobby lobby = Lobby.fresh();
        // With no actions, run just collects what the start printed.
        String out = lobby.run();
        assertTrue(out.contains("[LobbySystem] enabled"), out);
        assertFalse(out.contains("error:"), out);
        // fresh deleted the plugins folder, so the plug-in must have written this config itself.
        assertTrue(new File("plugins/LobbySystem/config.json").isFile());
        // Counts how many of the five table names exist in the lobby schema; 5 means all were
        // created, and 4 would mean one was not.
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/lobby", "lobby", "lobby");
             ResultSet rs = connection.createStatement().executeQuery("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = 'lobby'"
                     + " AND table_name IN ('Coins', 'Settings', 'Koepfe', 'Boots', 'Ballons')")) {
            rs.next();
            assertEquals(5, rs.getInt(1));
        }
        lobby.stop();
    }

    @Test
    void stopKicksEveryoneWithTheDisableText() throws Exception {
        Lobby lobby = Lobby.fresh();
        lobby.run("join Alice", "join Bob");
        // stop returns the shutdown output, which must hold one kick line per joined player.
        String out = lobby.stop();
        assertTrue(out.contains("Alice kicked: §cDie Lobby startet neu."), out);
        assertTrue(out.contains("Bob kicked: §cDie Lobby startet neu."), out);
    }

    @Test
    void aFirstJoinBeforeTheSpawnIsSetGetsItemsSidebarTitleAndFlight() throws Exception {
        Lobby lobby = Lobby.fresh();
        String out = lobby.run("join Bob", "look Bob");
        assertFalse(out.contains("error:"), out);
        // No broadcast line means the join announces nothing to other players.
        assertFalse(out.contains("broadcast:"), out);
        assertTrue(out.contains("Bob title: §6Willkommen | §7auf dem Netzwerk"), out);
        assertTrue(out.contains("Bob game mode: SURVIVAL, allow flight: true"), out);
        // Before any spawn warp exists the player time is 4000, against 10000 in the spawn test
        // below.
        assertTrue(out.contains("Bob player time: 4000, weather: CLEAR"), out);
        assertTrue(out.contains("Bob slot 0: COMPASS:0 x1 \"§6Navigator\""), out);
        assertTrue(out.contains("Bob slot 1: BLAZE_ROD:0 x1 \"§eSpieler verstecken\""), out);
        assertTrue(out.contains("Bob slot 4: CHEST:0 x1 \"§bExtras\""), out);
        assertTrue(out.contains("Bob slot 8: SKULL_ITEM:3 x1 \"§aProfil\" owner=Bob"), out);
        // Slot 7 stays empty because Bob lacks lobby.silentlobby.
        assertFalse(out.contains("Bob slot 7:"), out);
        assertTrue(out.contains("Bob sidebar line: §e100 (4)"), out);
        lobby.stop();
    }

    @Test
    void aJoinLandsOnTheSpawnWarpAgainAfterTwentyTicksAndSetsTheTime() throws Exception {
        Lobby lobby = Lobby.fresh();
        // Alice saves 10 70 -5 as spawn, and Bob's join teleports him there.
        lobby.run("join Alice op", "move Alice 10 70 -5", "cmd Alice setloc spawn");
        String out = lobby.run("join Bob", "look Bob");
        assertTrue(out.contains("Bob teleported: world 10.0 70.0 -5.0"), out);
        assertTrue(out.contains("Bob player time: 10000, weather: CLEAR"), out);
        // After Bob walks away, 20 ticks bring a second teleport to the same spawn.
        assertTrue(lobby.run("move Bob 0 64 0", "tick 20").contains("Bob teleported: world 10.0 70.0 -5.0"));
        lobby.stop();
    }

    @Test
    void quitSendsNoMessage() throws Exception {
        Lobby lobby = Lobby.fresh();
        lobby.run("join Alice", "join Bob");
        // The quit must print no broadcast, and Alice's look must no longer list Bob.
        String out = lobby.run("quit Bob");
        assertFalse(out.contains("broadcast:"), out);
        assertFalse(lobby.run("look Alice").contains("Bob"));
        lobby.stop();
    }
}
