// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots (0-8 the hot bar) plus four armor slots; clear() empties the 36 slots only. */
public class CraftPlayerInventory extends CraftInventory implements PlayerInventory {
    /** boots, leggings, chestplate, helmet */
    private final ItemStack[] armor = new ItemStack[4];
    private int heldSlot;

    public CraftPlayerInventory() {
        super(36, "container.inventory", InventoryType.PLAYER);
    }

    public ItemStack getHelmet() {
        return armor[3];
    }

    public void setHelmet(ItemStack helmet) {
        armor[3] = copy(helmet);
    }

    public ItemStack getBoots() {
        return armor[0];
    }

    public void setBoots(ItemStack boots) {
        armor[0] = copy(boots);
    }

    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < armor.length; i++) {
            armor[i] = items == null || i >= items.length ? null : copy(items[i]);
        }
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public ItemStack getItemInHand() {
        return items[heldSlot];
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }
}
