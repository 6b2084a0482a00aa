// Stand-in for the Minecraft server (Spigot 1.8.8 API): only what LobbySystem calls.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {
    String getDisplayName();

    boolean hasDisplayName();

    void setDisplayName(String name);

    /** A copy; null when there is none. */
    List<String> getLore();

    boolean hasLore();

    void setLore(List<String> lore);

    ItemMeta clone();
}
