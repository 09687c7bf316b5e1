/*
 * Starts the plugin and builds the per-viewer tablist scoreboard. load checks for updates, loads
 * Config, then registers the listener and the prefix command, so the configuration is ready before
 * any event or command uses it. setTablist builds a new scoreboard with one team per template
 * group plus team 10000, puts every online player into a team, and gives that board to the one
 * player passed in.
 */
package de.minovel.prefix.lib;

import de.minovel.prefix.Prefix;
import de.minovel.prefix.commands.PrefixCommand;
import de.minovel.prefix.config.Config;
import de.minovel.prefix.config.ConfigType;
import de.minovel.prefix.listener.MainListener;
import de.minovel.prefix.manager.UpdateManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Library {
	
	public static String systemPrefix = "[Prefix] ";
	public static String commandConsoleError = systemPrefix + "§cThe command can only be executed by a player!";
	
	public static void load() {
		UpdateManager.checkUpdate();
		if(UpdateManager.UPDATE) {
			Bukkit.getConsoleSender().sendMessage(systemPrefix + "§cA new update is available!");
			Bukkit.getConsoleSender().sendMessage(systemPrefix + "§chttps://www.spigotmc.org/resources/35569/");
		}
		Config.load();
		
		Prefix.getInstance().getServer().getPluginManager().registerEvents(new MainListener(), Prefix.getInstance());
		Prefix.getInstance().getCommand("prefix").setExecutor(new PrefixCommand());
	}

	public static void setTablist(Player player) {
		// A fresh scoreboard on each call lets registerNewTeam reuse the same team names without a
		// clash.
		Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		registerTeams(scoreboard);

		for(Player all : Bukkit.getOnlinePlayers()) {
			// Team "10000" holds players without a matching group permission, also when Groups is
			// empty.
			getTeam(scoreboard, "10000").addPlayer(all);
			all.setDisplayName(getTeam(scoreboard, "10000").getPrefix() + all.getName());
			// Groups are tested in list order and the loop stops at the first match. Example: with
			// the default Groups, a player holding only prefix.moderator fails index 0 and is put
			// in 10000, then matches index 1, joins team 1 and gets the display name §cMod §8• §c
			// followed by their name.
			for(int i = 0;i < Config.getList("Groups", ConfigType.TEMPLATE).size();i++) {
				if(all.hasPermission(Config.getString(Config.getList("Groups", ConfigType.TEMPLATE).get(i).toString() + ".Permission", ConfigType.TEMPLATE))) {
					getTeam(scoreboard, i + "").addPlayer(all);
					all.setDisplayName(getTeam(scoreboard, i + "").getPrefix() + all.getName());
					break;
				} else {
					// Team "10000" holds players without a matching group permission
					getTeam(scoreboard, "10000").addPlayer(all);
					all.setDisplayName(getTeam(scoreboard, "10000").getPrefix() + all.getName());
				}
			}
		}

		player.setScoreboard(scoreboard);
	}

	public static void registerTeams(Scoreboard scoreboard) {
		// Team names are the group's index as text, so team 0 is the first listed group; this must
		// run before getTeam, which returns null for a name that was never registered.
		for(int i = 0;i < Config.getList("Groups", ConfigType.TEMPLATE).size();i++) {
			registerTeam(scoreboard, i + "", Config.getString(Config.getList("Groups", ConfigType.TEMPLATE).get(i).toString() + ".Tablist", ConfigType.TEMPLATE));
		}
		registerTeam(scoreboard, "10000", Config.getString("default.Tablist", ConfigType.TEMPLATE));
	}

	private static void registerTeam(Scoreboard scoreboard, String name, String prefix) {
		Team team = scoreboard.registerNewTeam(name);
		team.setPrefix(prefix);
	}

	private static Team getTeam(Scoreboard scoreboard, String name) {
		return scoreboard.getTeam(name);
	}

}
