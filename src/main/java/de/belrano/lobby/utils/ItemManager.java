package de.belrano.lobby.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds an item step by step. The meta is kept until build(), so the setters may come in any
 * order.
 */
public class ItemManager {

	private ItemStack itemStack;
	private ItemMeta itemMeta;

	public ItemManager(Material material) {
		this(material, (short) 0);
	}

	public ItemManager(Material material, short data) {
		this(material, data, 1);
	}

	public ItemManager(Material material, short data, int amount) {
		itemStack = new ItemStack(material, amount, data);
		itemMeta = itemStack.getItemMeta();
	}

	public ItemManager setDisplayName(String name) {
		itemMeta.setDisplayName(name);
		return this;
	}

	public ItemManager addLoreLine(String line) {
		List<String> lore = itemMeta.hasLore() ? itemMeta.getLore() : new ArrayList<String>();
		lore.add(line);
		itemMeta.setLore(lore);
		return this;
	}

	/**
	 * Only for player heads: SKULL_ITEM with data 3.
	 */
	public ItemManager setSkullOwner(String owner) {
		((SkullMeta) itemMeta).setOwner(owner);
		return this;
	}

	public ItemStack build() {
		itemStack.setItemMeta(itemMeta);
		return itemStack;
	}
}
