// Stand-in for the Minecraft server (Spigot 1.8.8 API): only what LobbySystem calls.
package org.bukkit;

public enum Sound {
    CLICK, CHEST_OPEN, ITEM_PICKUP, NOTE_PLING
}
