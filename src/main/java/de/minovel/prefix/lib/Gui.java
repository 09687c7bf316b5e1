/*
 * Builds the 27-slot settings inventory that PrefixCommand opens: every slot first gets a glass
 * pane with a blank name, then three items overwrite three slots of the middle row. The settings
 * item shows TemplateName and LanguageName from the loaded files, and the title is built by
 * getTitle. Each call makes a new inventory and stores it in the static field.
 */
package de.minovel.prefix.lib;

import de.minovel.prefix.Main;
import de.minovel.prefix.config.Config;
import de.minovel.prefix.config.ConfigType;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Gui {
	
	private static Inventory inventory;
	
	/**
	 * The inventory is known by its title, for example when it is clicked.
	 */
	public static String getTitle() {
		return Config.getPrefix() + "§7Version: " + Main.getInstance().getDescription().getVersion();
	}
	
	public static Inventory getCommandPrefix() {
		inventory = Bukkit.createInventory(null, 27, getTitle());
		
		// Filling every slot first leaves panes only where no item is set below; the single-space
		// name hides the pane's default item name.
		for(int i = 0;i < 27;i++) {
			inventory.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (byte) 7).setName(" ").toItemStack());
		}
		// 27 slots are three rows of nine, so 10, 13 and 16 are columns 2, 5 and 8 of the middle
		// row, three apart.
		inventory.setItem(10, new ItemBuilder(Material.SLIME_BALL)
				.setName("§cSettings")
				.addLoreLine("§7Template: §e" + Config.getString("TemplateName", ConfigType.TEMPLATE))
				.addLoreLine("§7Language: §e" + Config.getString("LanguageName", ConfigType.LANGUAGE))
				.toItemStack());
		
		inventory.setItem(13, new ItemBuilder(Material.BARRIER)
				.setName("§cReload")
				.addLoreLine("§7All changes and prefiexes will be reloaded")
				.addLoreLine(" ")
				.addLoreLine("§7right-click to execute")
				.toItemStack());

		inventory.setItem(16, new ItemBuilder(Material.REDSTONE_TORCH_ON, 1)
				.setName("§cPlugin-Info")
				.addLoreLine("§7Developer: §eAlex Example")
				.addLoreLine("§7Version: §e" + Main.getInstance().getDescription().getVersion())
				.toItemStack());
		
		return inventory;
	}
	
}
