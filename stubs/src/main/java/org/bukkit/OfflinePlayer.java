// Stand-in for the Minecraft server (Spigot 1.8.8 API): only what LobbySystem calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    boolean isOnline();
}
