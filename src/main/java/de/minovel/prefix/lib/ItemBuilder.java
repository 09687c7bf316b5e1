package de.minovel.prefix.lib;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an inventory item step by step; each setter returns the builder, so calls can be chained.
 */
public class ItemBuilder {
	
	private ItemStack item;
	
	public ItemBuilder(Material material) {
		this(material, 1);
	}
	
	public ItemBuilder(Material material, int amount) {
		this(material, amount, (byte) 0);
	}
	
	/**
	 * The data value selects a variant, for example 7 for a gray stained glass pane.
	 */
	public ItemBuilder(Material material, int amount, byte data) {
		item = new ItemStack(material, amount, data);
	}
	
	public ItemBuilder setName(String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemBuilder addLoreLine(String line) {
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
		lore.add(line);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemStack toItemStack() {
		return item;
	}
}
