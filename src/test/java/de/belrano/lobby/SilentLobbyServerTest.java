/*
 * Runs the lobby from a config edited so that this server is itself the silent lobby and the
 * profile is off. It checks that nobody sees anyone and that the hider, boots, balloons and
 * profile each answer with a refusal message.
 */
package de.belrano.lobby;

import static de.belrano.lobby.Lobby.PREFIX;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Jobs 3, 12 to 14, 17 and 19 on a server that is itself the silent lobby, from an edited config. */
class SilentLobbyServerTest {

    @Test
    void onTheSilentLobbyEveryoneIsAloneAndExtrasAreRefused() throws Exception {
        // Each pair replaces its first text with the second in the default config before the
        // start.
        Lobby lobby = Lobby.fresh("\"silentLobbyServer\": false", "\"silentLobbyServer\": true", "\"profil_enabled\": true", "\"profil_enabled\": false");
        String out = lobby.run("join Alice op", "join Bob", "look Alice", "look Bob");
        assertTrue(out.contains("Alice sees: \n") && out.contains("Bob sees: \n"), out);
        assertFalse(out.contains("slot 7:"), out);
        assertTrue(lobby.run("hold Alice 1", "use Alice").contains("Alice message: " + PREFIX + "§cIn der Silent Lobby bist du schon allein."));
        // Slot 4 is the Extras chest; clicks on its slots 11 and 13 must give the two refusals.
        out = lobby.run("hold Alice 4", "use Alice", "click Alice 11", "use Alice", "click Alice 13");
        assertTrue(out.contains("Alice message: " + PREFIX + "§cBoots gibt es in der Silent Lobby nicht."), out);
        assertTrue(out.contains("Alice message: " + PREFIX + "§cBallons gibt es in der Silent Lobby nicht."), out);
        assertTrue(lobby.run("hold Alice 8", "use Alice").contains("Alice message: " + PREFIX + "§cDas Profil ist deaktiviert."));
        lobby.stop();
    }
}
