// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    private String owner;

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && !hasOwner();
    }

    public String getOwner() {
        return owner;
    }

    public boolean hasOwner() {
        return owner != null && !owner.isEmpty();
    }

    /**
     * Always returns true; CraftBukkit returns false for a name longer than 16 characters.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public CraftMetaSkull clone() {
        return (CraftMetaSkull) super.clone();
    }
}
