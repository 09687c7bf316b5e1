package de.minovel.prefix.listener;

import de.minovel.prefix.config.Config;
import de.minovel.prefix.lib.Gui;
import de.minovel.prefix.manager.UpdateManager;
import de.minovel.prefix.prefix.Chat;
import de.minovel.prefix.prefix.Tablist;
import de.minovel.prefix.scoreboard.ScoreboardVersion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Refreshes the tab list, the scoreboard and the chat format on player events. Each is gated by
 * its own config switch. Also handles clicks in the /prefix inventory.
 */
public class MainListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// The %url% placeholder in both messages is filled with the resource page link.
		if(p.hasPermission("system.updatenotification")) {
			if(UpdateManager.UPDATE) {
				p.sendMessage(Config.getPrefix() + Config.getMessage("UpdateNotification.1").replaceAll("%url%", "https://www.spigotmc.org/resources/35569/"));
				p.sendMessage(Config.getPrefix() + Config.getMessage("UpdateNotification.2").replaceAll("%url%", "https://www.spigotmc.org/resources/35569/"));
			}
		}
		
		// Every online player is updated, not only the one who joined.
		if(Config.getBoolean("Tablist")) {
			for(Player all : Bukkit.getOnlinePlayers())
				Tablist.set(all);
		}
		
		if(Config.getBoolean("Scoreboard.Enable"))
			ScoreboardVersion.set();
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if(Config.getBoolean("Scoreboard.Enable"))
			ScoreboardVersion.set();
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		if(Config.getBoolean("Tablist")) {
			for(Player all : Bukkit.getOnlinePlayers())
				Tablist.set(all);
		} else {
			return;
		}
		// The new tab-list boards have no sidebar yet.
		if(Config.getBoolean("Scoreboard.Enable"))
			ScoreboardVersion.set();
	}
	
	/**
	 * This event may fire off the main server thread, so Chat.set runs on that thread as well.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		
		if(Config.getBoolean("Chat"))
			Chat.set(p, e);
	}
	
	/**
	 * Nothing can be taken out of the /prefix inventory. A right-click on Reload (slot 13) reads
	 * the files anew and refreshes the tab list and the sidebar as /update does.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(!e.getInventory().getTitle().equals(Gui.getTitle()))
			return;
		e.setCancelled(true);
		
		if(e.getRawSlot() == 13 && e.isRightClick()) {
			Config.load();
			if(Config.getBoolean("Tablist")) {
				for(Player all : Bukkit.getOnlinePlayers())
					Tablist.set(all);
			}
			if(Config.getBoolean("Scoreboard.Enable"))
				ScoreboardVersion.set();
			((Player) e.getWhoClicked()).sendMessage(Config.getPrefix() + Config.getMessage("Command.Reload"));
		}
	}
	
}
