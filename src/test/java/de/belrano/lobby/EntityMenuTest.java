/*
 * Alice spawns the settings and daily villagers by command; Bob and Carol then right-click entity
 * 1 and click menu slots. The tests check the menu contents, the chat replies, and what the
 * settings change in the sidebar and on rejoin. Carol joins with lobby.fly, which the flight
 * toggle needs.
 */
package de.belrano.lobby;

import static de.belrano.lobby.Lobby.PREFIX;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 20 and 21: the settings menu and the daily reward, opened by their entities. */
class EntityMenuTest {

    private Lobby lobby;

    @BeforeEach
    void start() throws Exception {
        lobby = Lobby.fresh();
        lobby.run("join Alice op", "join Bob", "join Carol lobby.fly");
    }

    @AfterEach
    void stop() {
        lobby.stop();
    }

    @Test
    void settingsShowTheStateAndToggleIt() {
        lobby.run("cmd Alice setsettings");
        // All three settings start on for a player who has never changed them.
        String out = lobby.run("entity Bob 1");
        assertTrue(out.contains("Bob menu opened: §aDeine Einstellungen (27 slots)\n  slot 11: PAPER:0 x1 \"§7Scoreboard: §aAn\"\n"
                + "  slot 13: FEATHER:0 x1 \"§7Fliegen: §aAn\"\n  slot 15: NAME_TAG:0 x1 \"§7Join-Titel: §aAn\"\n"), out);
        // Bob can toggle the scoreboard and the join title without any rights, and the reopened
        // menu shows the scoreboard as off.
        out = lobby.run("click Bob 11", "entity Bob 1", "click Bob 15");
        assertTrue(out.contains("Bob message: " + PREFIX + "Scoreboard §caus§7."), out);
        assertTrue(out.contains("  slot 11: PAPER:0 x1 \"§7Scoreboard: §cAus\""), out);
        assertTrue(out.contains("Bob message: " + PREFIX + "Join-Titel §caus§7."), out);
        assertFalse(out.contains("Dazu hast du keine Rechte"), out);
        // Only the flight toggle checks a permission, and Bob lacks it.
        assertTrue(lobby.run("entity Bob 1", "click Bob 13").contains("Bob message: " + PREFIX + "§cDazu hast du keine Rechte!"));
        // The off states are stored, so after a rejoin Bob gets neither the sidebar nor the join
        // title.
        out = lobby.run("quit Bob", "join Bob", "look Bob");
        assertFalse(out.contains("Bob sidebar") || out.contains("Bob title"), out);
        out = lobby.run("entity Carol 1", "click Carol 13", "look Carol");
        assertTrue(out.contains("Carol message: " + PREFIX + "Fliegen §caus§7."), out);
        // Turning flying off takes away Carol's flight at once.
        assertTrue(out.contains("allow flight: false"), out);
        out = lobby.run("entity Bob 1", "click Bob 11", "look Bob");
        assertTrue(out.contains("Bob message: " + PREFIX + "Scoreboard §aan§7."), out);
        // Turning the scoreboard back on shows the sidebar straight away, with Bob's name at score
        // 7.
        assertTrue(out.contains("Bob sidebar line: §eBob (7)"), out);
    }

    @Test
    void theDailyRewardIsClaimedOncePerDay() {
        lobby.run("cmd Alice setdaily");
        String out = lobby.run("entity Bob 1");
        assertTrue(out.contains("Bob menu opened: §6Belohnung (27 slots)\n"
                + "  slot 13: PAPER:0 x1 \"§eSpieler-Belohnung\" lore=[§7Hol dir täglich 50 Coins]\n"), out);
        // Only the reward menu opens, not the villager's own trade window.
        assertFalse(out.contains("trade window"), out);
        // The claim adds 50 to Bob's 100 start coins, so the coins line at score 4 reads 150.
        out = lobby.run("click Bob 13", "look Bob");
        assertTrue(out.contains("Bob message: " + PREFIX + "Du hast deine tägliche Belohnung erhalten."), out);
        assertTrue(out.contains("Bob sidebar line: §e150 (4)"), out);
        // A second claim on the same day is refused, and the balance stays at 150.
        out = lobby.run("entity Bob 1", "click Bob 13", "cmd Bob coins");
        assertTrue(out.contains("Bob message: " + PREFIX + "§cDu hast deine tägliche Belohnung schon abgeholt."), out);
        assertTrue(out.contains("Du hast §e150 Coins"), out);
    }
}
