/*
 * Bukkit plugin entry point that sets the shared instance, loads Config, prints startup details to
 * the console, registers the listener and the two commands, and optionally checks for updates.
 * When BetterNick support is enabled in the config, it also schedules a repeating task that
 * refreshes the tablist and the scoreboard. Config.load runs first because every later step reads
 * prefixes, messages or flags from Config.
 */
package de.minovel.prefix;

import de.minovel.prefix.commands.PrefixCommand;
import de.minovel.prefix.commands.UpdateCommand;
import de.minovel.prefix.config.Config;
import de.minovel.prefix.listener.MainListener;
import de.minovel.prefix.manager.UpdateManager;
import de.minovel.prefix.prefix.Tablist;
import de.minovel.prefix.scoreboard.ScoreboardVersion;
import de.domedd.betternick.api.betternickapi.BetterNickAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set only in onEnable, so getInstance returns null until the plugin has been enabled.
	 */
	private static Main instance;
	/**
	 * Assigned only when BetterNick.Support is true; otherwise it stays null.
	 */
	public static BetterNickAPI bnapi;
	
	public static Main getInstance() {
		return instance;
	}
	
	public void onEnable() {
		instance = this;
		Config.load();
		
		Bukkit.getConsoleSender().sendMessage(Config.getPrefix()+Config.getMessage("Enable"));
		Bukkit.getConsoleSender().sendMessage(Config.getPrefix()+"§7Developer: §a§lPluginAuthor");
		Bukkit.getConsoleSender().sendMessage(Config.getPrefix()+"§7Version: §a§l"+getDescription().getVersion());
		// Server version is the last segment of the server implementation's package name
		Bukkit.getConsoleSender().sendMessage(Config.getPrefix()+"§7Server Version: §a§l"+getServer().getClass().getPackage().getName().substring(getServer().getClass().getPackage().getName().lastIndexOf('.')+1));
		
		// Registration happens before the update check, so the commands and listener work even if
		// the check is slow or fails.
		register();
		
		if(Config.getBoolean("CheckUpdates")) {
			UpdateManager.checkUpdate();
			// UPDATE is read right after checkUpdate, which is expected to have set it.
			if(UpdateManager.UPDATE) {
				Bukkit.getConsoleSender().sendMessage(Config.getPrefix()+Config.getMessage("UpdateNotification.1").replaceAll("%url%", "https://www.spigotmc.org/resources/35569/"));
				Bukkit.getConsoleSender().sendMessage(Config.getPrefix()+Config.getMessage("UpdateNotification.2").replaceAll("%url%", "https://www.spigotmc.org/resources/35569/"));
			}
			UpdateManager.checkDelay(1800);
		}
		
		if(Config.getBoolean("BetterNick.Support")) {
			bnapi = new BetterNickAPI();
			// The delay and the period are both 20 ticks, so at the nominal 20 ticks per second
			// the refresh runs about once a second on the main thread.
			Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

				@Override
				public void run() {
					try {
						// The flags are checked on every run rather than once when the task is
						// scheduled.
						if(Config.getBoolean("Tablist")) {
							for(Player all : Bukkit.getOnlinePlayers()) {
								Tablist.set(all);
							}
						}
						if(Config.getBoolean("Scoreboard.Enable")) {
							ScoreboardVersion.set();
						}
					}catch (Exception e) {
						Bukkit.getConsoleSender().sendMessage(Config.getPrefix()+Config.getMessage("Error"));
					}
				}
			}, 20, 20);
		}
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(Config.getPrefix()+Config.getMessage("Disable"));
		Bukkit.getConsoleSender().sendMessage(Config.getPrefix()+"§7Developer: §c§lPluginAuthor");
		Bukkit.getConsoleSender().sendMessage(Config.getPrefix()+"§7Version: §c§l"+getDescription().getVersion());
	}
	
	/**
	 * The command names must match commands declared for the plugin, or getCommand returns null
	 * and setExecutor throws.
	 */
	private void register() {
		getServer().getPluginManager().registerEvents(new MainListener(), this);
		getCommand("update").setExecutor(new UpdateCommand());
		getCommand("prefix").setExecutor(new PrefixCommand());
	}
}
