// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Slots hold copies of what is put in; AIR is stored as empty (null). */
public class CraftInventory implements Inventory {
    protected final ItemStack[] items;
    private final String title;
    private final InventoryType type;

    public CraftInventory(int size, String title, InventoryType type) {
        this.items = new ItemStack[size];
        this.title = title;
        this.type = type;
    }

    public static ItemStack copy(ItemStack item) {
        if (item == null || item.getType() == null || item.getType() == Material.AIR) {
            return null;
        }
        ItemStack copy = new ItemStack(item.getType(), item.getAmount(), item.getDurability());
        if (item.hasItemMeta()) {
            copy.setItemMeta(item.getItemMeta());
        }
        return copy;
    }

    public int getSize() {
        return items.length;
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = copy(item);
    }

    public void clear() {
        for (int i = 0; i < items.length; i++) {
            items[i] = null;
        }
    }

    public InventoryType getType() {
        return type;
    }
}
