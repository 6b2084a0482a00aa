// Stand-in for the Minecraft server (Spigot 1.8.8 API): only what LobbySystem calls.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getHelmet();

    void setHelmet(ItemStack helmet);

    ItemStack getBoots();

    void setBoots(ItemStack boots);

    /** Order: boots, leggings, chestplate, helmet; null clears all four. */
    void setArmorContents(ItemStack[] items);

    ItemStack[] getArmorContents();

    ItemStack getItemInHand();

    int getHeldItemSlot();
}
