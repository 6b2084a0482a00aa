/*
 * Runs each of the five commands through the Lobby harness as Alice, who joins with op, and Bob,
 * who joins without it, and checks the chat lines and the state the harness prints. Four tests
 * first check that Bob is refused, while the coins test shows that Bob only ever sees his own
 * balance. The setloc test also restarts the harness to show that a warp outlives it.
 */
package de.belrano.lobby;

import static de.belrano.lobby.Lobby.PREFIX;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 5 to 9: the five commands. */
class CommandTest {

    private Lobby lobby;

    @BeforeEach
    void start() throws Exception {
        // Each test starts from Lobby.fresh(). The restart in the setloc test uses new Lobby()
        // instead, and that still finds the warp saved before stop().
        lobby = Lobby.fresh();
        // Alice joins with op and Bob without it, so only Alice passes the permission checks.
        lobby.run("join Alice op", "join Bob");
    }

    @AfterEach
    void stop() {
        lobby.stop();
    }

    @Test
    void setlocStoresAConfiguredWarpAcrossARestart() throws Exception {
        String usage = PREFIX + "§cBenutze: /setloc <spawn|skywars|bedwars|knockout|survivalgames|tntrun|mlgrush>";
        // Bob is refused even with a valid warp name.
        assertTrue(lobby.run("cmd Bob setloc spawn").contains("Bob message: " + PREFIX + "§cDazu hast du keine Rechte!"));
        // A missing argument and an unknown name both get the same usage line, which lists the
        // seven warps.
        assertTrue(lobby.run("cmd Alice setloc").contains("Alice message: " + usage));
        assertTrue(lobby.run("cmd Alice setloc nowhere").contains("Alice message: " + usage));
        // The name is matched ignoring case: SPAWN is stored and reported as spawn, at Alice's
        // position 3 65 4.
        String out = lobby.run("move Alice 3 65 4", "cmd Alice setloc SPAWN");
        assertTrue(out.contains("Alice message: " + PREFIX + "Der Warp §espawn §7wurde gesetzt."), out);
        lobby.stop();
        lobby = new Lobby();
        // A new joiner lands on the spawn warp read back from disk, so its coordinates survive the
        // restart.
        assertTrue(lobby.run("join Carol").contains("Carol teleported: world 3.0 65.0 4.0"));
    }

    @Test
    void buildSwitchesBetweenBuildingAndTheLobbyItems() {
        assertTrue(lobby.run("cmd Bob build").contains("Bob message: " + PREFIX + "§cDazu hast du keine Rechte!"));
        // Build mode gives creative mode, leaves slot 0 empty and lets Alice break and place
        // blocks, which PlayerProtectListener cancels for non-builders.
        String out = lobby.run("cmd Alice build", "look Alice", "break Alice", "place Alice");
        assertTrue(out.contains("Alice message: " + PREFIX + "Baumodus §aaktiviert§7."), out);
        assertTrue(out.contains("Alice game mode: CREATIVE"), out);
        assertFalse(out.contains("Alice slot 0:"), out);
        assertTrue(out.contains("Alice break: done") && out.contains("Alice place: done"), out);
        // Toggling again restores survival mode and the navigator compass in slot 0, and breaking
        // is cancelled again.
        out = lobby.run("cmd Alice build", "look Alice", "break Alice");
        assertTrue(out.contains("Alice message: " + PREFIX + "Baumodus §cdeaktiviert§7."), out);
        assertTrue(out.contains("Alice game mode: SURVIVAL"), out);
        assertTrue(out.contains("Alice slot 0: COMPASS:0 x1 \"§6Navigator\""), out);
        assertTrue(out.contains("Alice break: cancelled"), out);
    }

    @Test
    void setsettingsSpawnsTheSettingsEntityThatFollowsItsSender() {
        assertTrue(lobby.run("cmd Bob setsettings").contains("Bob message: " + PREFIX + "§cDazu hast du keine Rechte!"));
        String out = lobby.run("cmd Alice setsettings", "entities");
        assertTrue(out.contains("Alice message: " + PREFIX + "Der Villager wurde gesetzt."), out);
        // The villager spawns at Alice's spot 0.5 64 0.5 with no AI, a visible name and 20 health.
        assertTrue(out.contains("entity 1 VILLAGER name=§aEinstellungen nameShown=true noAI=true invisible=false health=20.0 at world 0.5 64.0 0.5"), out);
        // Alice moves 20 blocks along x. After 40 ticks the villager is at x 18.5, two blocks
        // short of her, where EntityModifier.followPlayer stops.
        out = lobby.run("move Alice 20.5 64 0.5", "tick 40", "entities");
        assertTrue(out.contains("entity 1 VILLAGER name=§aEinstellungen nameShown=true noAI=true invisible=false health=20.0 at world 18.5 64.0 0.5"), out);
    }

    @Test
    void setdailySpawnsTheDailyEntityThatStays() {
        assertTrue(lobby.run("cmd Bob setdaily").contains("Bob message: " + PREFIX + "§cDazu hast du keine Rechte!"));
        // Unlike the settings villager, the daily one stays at 0.5 64 0.5 after Alice walks 20
        // blocks away and 40 ticks pass.
        String out = lobby.run("cmd Alice setdaily", "move Alice 20.5 64 0.5", "tick 40", "entities");
        assertTrue(out.contains("Alice message: " + PREFIX + "Der Villager wurde gesetzt."), out);
        assertTrue(out.contains("entity 1 VILLAGER name=§6Tägliche Belohnung nameShown=true noAI=true invisible=false health=20.0 at world 0.5 64.0 0.5"), out);
    }

    @Test
    void coinsShowsTheOwnBalanceOrLetsAnAdminManageThem() {
        // Without rights the add is not applied and Bob only sees his own 100 coins; his later
        // balance works out from 100.
        assertTrue(lobby.run("cmd Bob coins add Bob 5").contains("Bob message: " + PREFIX + "Du hast §e100 Coins"));
        String out = lobby.run("cmd Alice coins", "cmd Alice coins add Bob");
        // Splitting on /coins <Spieler> gives three parts, so that usage line appears exactly
        // twice: once for the bare command and once for the incomplete add.
        assertTrue(out.split("/coins <Spieler>").length == 3, out);
        assertTrue(out.contains("Alice message: " + PREFIX + "/coins add <Spieler> <Anzahl>\nAlice message: " + PREFIX
                + "/coins remove <Spieler> <Anzahl>\nAlice message: " + PREFIX + "/coins <Spieler>"), out);
        assertTrue(lobby.run("cmd Alice coins add Bob 50").contains(PREFIX + "§eBob §7hat §e50 §7Coins bekommen."));
        assertTrue(lobby.run("cmd Alice coins add Bob 0").contains(PREFIX + "§cDie Anzahl muss größer als 0 sein."));
        assertTrue(lobby.run("cmd Alice coins remove Bob 20").contains(PREFIX + "§eBob §7wurden §e20 §7Coins abgezogen."));
        lobby.run("quit Bob");
        // Bob's balance traces as 100 + 50 - 20 = 130, since the zero add was rejected; the
        // balance is still looked up by name after he has quit.
        assertTrue(lobby.run("cmd Alice coins Bob").contains(PREFIX + "§eBob §7hat §e130 §7Coins."));
        // A player who never joined gets the start coins before the first change.
        assertTrue(lobby.run("cmd Alice coins add Dave 100", "cmd Alice coins Dave").contains(PREFIX + "§eDave §7hat §e200 §7Coins."));
    }
}
