/*
 * Static entry point for other code: update() pushes the tablist and the scoreboard to every
 * online player, each only when its flag in config.yml is true, and reload() re-reads the three
 * YAML files into ConfigManager's shared fields. The other methods pass through to Utils and to
 * the static values in Data.
 */
package de.minovel.prefix.api;

import de.minovel.prefix.manager.ConfigManager;
import de.minovel.prefix.manager.Manager;
import de.minovel.prefix.manager.PacketManager;
import de.minovel.prefix.manager.UpdateManager;
import de.minovel.prefix.utils.Data;
import de.minovel.prefix.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PrefixAPI {
	
	public static void update() {
			// One try covers both loops, so an exception for one player skips the remaining
			// players and the scoreboard step.
			try {
				//Tablist
					if(ConfigManager.cfg.getBoolean("Tab")) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							Manager.setTablist(all);
						}
					}
				//Scoreboard
					if(ConfigManager.cfg.getBoolean("Scoreboard")) {
						PacketManager pm = new PacketManager();
							for(Player all : Bukkit.getOnlinePlayers()) {
								pm.setScoreboard(all);
							}
					}
			} catch (Exception e) {e.printStackTrace();}
	}
	public static void reload() {
		try {
			// The fields get new objects; code that kept a reference to an old one still sees the
			// old values.
			ConfigManager.cfg = YamlConfiguration.loadConfiguration(ConfigManager.configFile);
			ConfigManager.prefix = YamlConfiguration.loadConfiguration(ConfigManager.prefixFile);
			ConfigManager.score = YamlConfiguration.loadConfiguration(ConfigManager.scoreFile);	
		} catch (Exception e) {e.printStackTrace();}
	}
	
	public static String getRank(Player p) {
		return Utils.getRang(p);
	}
	
	public static PacketManager getScoreboardManager() {return null;}
	
	//Manager
	public static ConfigManager getConfig() {return null;}
	public static Manager getManager() {return null;}
	public static UpdateManager getUpdateManager() {return null;}
	
	//Data
	public static String getPrefix() {return Data.PREFIX;}
	public static void setPrefix(String prefix) {Data.PREFIX = prefix;}
	public static String getVersion() {return Data.VERSION;}
	public static String getDeveloper() {return Data.DEVELOPER;}

}
