// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

/** A player who is not online. */
public class CraftOfflinePlayer implements OfflinePlayer {
    private final String name;

    public CraftOfflinePlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return CraftServer.offlineUuid(name);
    }

    public boolean isOnline() {
        return false;
    }
}
