/*
 * Handles the update command by re-applying the tablist to every online player and refreshing the
 * scoreboard, each only when its config flag is on, and then confirming to the sender. Non-player
 * senders run the refresh without a permission check, while players need system.update.
 */
package de.minovel.prefix.commands;

import de.minovel.prefix.config.Config;
import de.minovel.prefix.prefix.Tablist;
import de.minovel.prefix.scoreboard.ScoreboardVersion;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UpdateCommand implements CommandExecutor {

	public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
		
		// The console and other non-player senders skip the permission check.
		if(!(s instanceof Player)) {
			try {
				if(Config.getBoolean("Tablist")) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						Tablist.set(all);
					}
				}
				if(Config.getBoolean("Scoreboard.Enable")) {
					ScoreboardVersion.set();
				}
				s.sendMessage(Config.getPrefix()+Config.getMessage("Command.Update"));
			}catch (Exception e) {
				s.sendMessage(Config.getPrefix()+Config.getMessage("Error"));
			}
			return true;
		}
		
		Player p = (Player) s;
		
		if(p.hasPermission("system.update")) {
			try {
				if(Config.getBoolean("Tablist")) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						Tablist.set(all);
					}
				}
				if(Config.getBoolean("Scoreboard.Enable")) {
					ScoreboardVersion.set();
				}
				p.sendMessage(Config.getPrefix()+Config.getMessage("Command.Update"));
			}catch (Exception e) {
				p.sendMessage(Config.getPrefix()+Config.getMessage("Error"));
			}
			
		}else {
			p.sendMessage(Config.getNoPermissions());
		}
		// True is returned in every branch, so Bukkit never shows the usage text, not even after a
		// permission denial.
		return true;
	}
}
