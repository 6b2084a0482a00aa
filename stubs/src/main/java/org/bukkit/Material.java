// Stand-in for the Minecraft server (Spigot 1.8.8 API): only what LobbySystem calls.
package org.bukkit;

/**
 * Holds only some of Bukkit's materials, so getMaterial gives null for many ids the real enum
 * maps.
 */
public enum Material {
    AIR(0),
    GRASS(2),
    WOOL(35),
    TNT(46),
    CHEST(54),
    STAINED_CLAY(159),
    STAINED_GLASS_PANE(160),
    BARRIER(166),
    BOW(261),
    IRON_SWORD(267),
    FEATHER(288),
    LEATHER_BOOTS(301),
    GOLDEN_APPLE(322),
    PAPER(339),
    COMPASS(345),
    INK_SACK(351),
    BED(355),
    BLAZE_ROD(369),
    MAGMA_CREAM(378),
    SKULL_ITEM(397),
    LEASH(420),
    NAME_TAG(421);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Blocks are the ids below 256. */
    public boolean isBlock() {
        return id < 256;
    }

    @Deprecated
    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }
}
