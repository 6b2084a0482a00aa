// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private List<String> lore;

    /** A new meta of the kind the material uses (a skull meta for SKULL_ITEM), copying what fits from source. */
    public static CraftMetaItem forType(Material type, ItemMeta source) {
        CraftMetaItem meta = type == Material.SKULL_ITEM ? new CraftMetaSkull() : new CraftMetaItem();
        if (source != null) {
            meta.setDisplayName(source.getDisplayName());
            meta.setLore(source.getLore());
            if (meta instanceof CraftMetaSkull && source instanceof SkullMeta) {
                ((CraftMetaSkull) meta).setOwner(((SkullMeta) source).getOwner());
            }
        }
        return meta;
    }

    public boolean isEmpty() {
        return !hasDisplayName() && !hasLore();
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    public boolean hasLore() {
        return lore != null;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem copy = (CraftMetaItem) super.clone();
            copy.lore = getLore();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
