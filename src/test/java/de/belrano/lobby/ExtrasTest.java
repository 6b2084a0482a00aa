/*
 * Alice, an operator, opens the extras menu from hotbar slot 4 and works through its boots, heads
 * and balloons menus by clicking slots. The tests check prices against her coins, what each
 * purchase puts on her or spawns, and that slot 31 of a category menu takes the extra off again.
 * Other tests restart the harness or let ticks pass to check stored ownership and the balloon's
 * block.
 */
package de.belrano.lobby;

import static de.belrano.lobby.Lobby.PREFIX;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 13 to 17: the extras menu with boots, heads and balloons, bought with coins. */
class ExtrasTest {

    private Lobby lobby;

    @BeforeEach
    void start() throws Exception {
        lobby = Lobby.fresh();
        // Selects hotbar slot 4 so that each use opens the extras menu.
        lobby.run("join Alice op", "hold Alice 4");
    }

    @AfterEach
    void stop() {
        lobby.stop();
    }

    @Test
    void theExtrasMenuOffersBootsBalloonsAndHeads() {
        String out = lobby.run("use Alice");
        assertTrue(out.contains("Alice menu opened: §bExtras (27 slots)\n  slot 11: LEATHER_BOOTS:0 x1 \"§bBoots\"\n"
                + "  slot 13: LEASH:0 x1 \"§dBallons\"\n  slot 15: SKULL_ITEM:0 x1 \"§eKöpfe\"\n"), out);
    }

    @Test
    void bootsAreBoughtWhenTheCoinsCoverThemThenWorn() {
        // The first click on slot 11 opens the boots menu, and the second opens the buy menu for
        // the boots in its slot 11.
        String out = lobby.run("use Alice", "click Alice 11", "click Alice 11");
        assertTrue(out.contains("Alice menu opened: §7Kaufen§8: §aBoot1 (27 slots)\n  slot 12: STAINED_CLAY:5 x1 \"§aKaufen\"\n"
                + "  slot 14: STAINED_CLAY:14 x1 \"§cAbbrechen\"\n"), out);
        out = lobby.run("click Alice 12", "look Alice");
        // With only the 100 start coins, the buy click does nothing visible: there is no message,
        // the menu stays open and the balance stays at 100.
        assertFalse(out.contains("message:") || out.contains("menu closed"), out);
        assertTrue(out.contains("Alice sidebar line: §e100 (4)"), out);
        lobby.run("cmd Alice coins add Alice 150");
        // Alice now has 100 + 150 = 250 coins; the purchase leaves 50, so these boots cost 200.
        out = lobby.run("click Alice 12", "look Alice");
        assertTrue(out.contains("Alice message: " + PREFIX + "Du hast §cLiebes-Boots §7gekauft."), out);
        assertTrue(out.contains("Alice sidebar line: §e50 (4)"), out);
        // Clicking boots she owns puts them on instead of opening the buy menu.
        out = lobby.run("use Alice", "click Alice 11", "click Alice 11", "look Alice");
        assertTrue(out.contains("Alice message: " + PREFIX + "Du trägst jetzt §cLiebes-Boots§7."), out);
        assertTrue(out.contains("Alice boots: LEATHER_BOOTS:0 x1 \"§cLiebes-Boots\""), out);
        out = lobby.run("move Alice 1 64 1");
        // Moving while wearing the boots makes PlayerMoveListener play their heart effect.
        assertTrue(out.contains("effect HEART at world "), out);
        // Slot 31 of the boots menu takes the boots off, so the next move shows no effect.
        out = lobby.run("use Alice", "click Alice 11", "click Alice 31", "look Alice", "move Alice 2 64 2");
        assertTrue(out.contains("Alice message: " + PREFIX + "Deine Extras wurden entfernt."), out);
        assertFalse(out.contains("Alice boots:") || out.contains("effect"), out);
    }

    @Test
    void cancelClosesTheBuyMenu() {
        // Slot 12 of the boots menu opens the buy menu for the second boots, and that menu's slot
        // 14 closes it.
        String out = lobby.run("use Alice", "click Alice 11", "click Alice 12", "click Alice 14");
        assertTrue(out.contains("Alice menu closed: §7Kaufen§8: §aBoot2"), out);
    }

    @Test
    void headsAreBoughtThenWornAsHelmet() throws Exception {
        // Adding 100 to the 100 start coins pays for the head in slot 11 of the heads menu; the
        // purchase happens at the first click of the next run.
        lobby.run("cmd Alice coins add Alice 100", "use Alice", "click Alice 15", "click Alice 11");
        String out = lobby.run("click Alice 12", "use Alice", "click Alice 15", "click Alice 11", "look Alice");
        assertTrue(out.contains("Alice message: " + PREFIX + "Du hast den Kopf von Notch §7gekauft."), out);
        assertTrue(out.contains("Alice message: " + PREFIX + "Du trägst jetzt §eKopf von Notch§7."), out);
        assertTrue(out.contains("Alice helmet: SKULL_ITEM:3 x1 \"§eKopf von Notch\" owner=Notch"), out);
        // After the restart Alice still owns the head, so clicking it puts it on rather than
        // offering it for sale.
        lobby.stop();
        lobby = new Lobby();
        out = lobby.run("join Alice", "hold Alice 4", "use Alice", "click Alice 15", "click Alice 11");
        assertTrue(out.contains("Du trägst jetzt §eKopf von Notch§7."), out);
    }

    @Test
    void anOwnedBalloonFollowsItsPlayerUntilClickedAgainOrTheyQuit() {
        // With 600 coins, the balloon in slot 14 of the balloons menu is bought through slot 12 of
        // the buy menu.
        lobby.run("cmd Alice coins add Alice 500", "use Alice", "click Alice 13", "click Alice 14", "click Alice 12");
        // Clicking the owned balloon spawns a bat leashed to Alice, carrying a yellow-wool falling
        // block as its passenger.
        String out = lobby.run("use Alice", "click Alice 13", "click Alice 14", "entities");
        assertTrue(out.contains("Alice message: " + PREFIX + "Du hast jetzt den Ballon §eGelber Ballon§7."), out);
        assertTrue(out.contains("entity 1 BAT ") && out.contains("passenger=2 leash=Alice"), out);
        assertTrue(out.contains("entity 2 FALLING_BLOCK ") && out.contains("block=WOOL:4"), out);
        out = lobby.run("move Alice 10 64 10", "tick 20", "entities");
        // After Alice moves and 20 ticks pass, the bat hangs three blocks above her.
        assertTrue(out.contains(" at world 10.0 67.0 10.0 passenger=2 leash=Alice"), out);
        // Clicking the balloon again removes both entities.
        assertFalse(lobby.run("use Alice", "click Alice 13", "click Alice 14", "entities").contains("entity "));
        // Slot 31 of the balloons menu removes the balloon as well.
        out = lobby.run("use Alice", "click Alice 13", "click Alice 14", "use Alice", "click Alice 13", "click Alice 31", "entities");
        assertTrue(out.contains("Alice message: " + PREFIX + "Deine Extras wurden entfernt."), out);
        assertFalse(out.contains("entity "), out);
        // Quitting also removes the balloon's entities.
        lobby.run("use Alice", "click Alice 13", "click Alice 14", "quit Alice");
        assertFalse(lobby.run("entities").contains("entity "));
    }

    @Test
    void aBalloonsBlockNeverLandsAsABlock() {
        // The balloon in slot 12 is bought here and then spawned by clicking it once more.
        lobby.run("cmd Alice coins add Alice 500", "use Alice", "click Alice 13", "click Alice 12", "click Alice 12");
        lobby.run("use Alice", "click Alice 13", "click Alice 12");
        // With the bats gone the falling block drops. BallonAPI.onBlockLand cancels its landing,
        // so no block is placed and no entity is left after 20 ticks.
        Bukkit.getWorld("world").getEntities().stream().filter(entity -> entity instanceof Bat).forEach(Entity::remove);
        String out = lobby.run("tick 20", "entities");
        assertFalse(out.contains("block placed") || out.contains("entity "), out);
    }
}
