package de.minovel.prefix.scoreboard;

import de.minovel.prefix.config.Config;
import de.minovel.prefix.config.ConfigType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * The sidebar on the Bukkit scoreboard API, which every supported server version shares; the other
 * Scoreboard_ classes pass to this one.
 */
public class Scoreboard_1_8 {

	/**
	 * Score.Title on top, then Score.1 to Score.12 with the scores 12 down to 1. A line set to ''
	 * is left out. The sidebar replaces the one shown before on the player's current board, so the
	 * tab-list teams on that board stay.
	 */
	public static void set(Player p) {
		Scoreboard board = p.getScoreboard();
		// The main scoreboard is shown to every player, so a player still on it gets a board of
		// their own first.
		if(board == Bukkit.getScoreboardManager().getMainScoreboard())
			board = Bukkit.getScoreboardManager().getNewScoreboard();
		
		Objective sidebar = board.getObjective(DisplaySlot.SIDEBAR);
		if(sidebar != null)
			sidebar.unregister();
		sidebar = board.registerNewObjective("sidebar", "dummy");
		sidebar.setDisplaySlot(DisplaySlot.SIDEBAR);
		sidebar.setDisplayName(replace(p, Config.getString("Score.Title", ConfigType.SCOREBOARD)));
		
		for(int i = 1;i <= 12;i++) {
			String line = Config.getString("Score." + i, ConfigType.SCOREBOARD);
			if(!line.isEmpty())
				sidebar.getScore(replace(p, line)).setScore(13 - i);
		}
		p.setScoreboard(board);
	}
	
	private static String replace(Player p, String text) {
		return text.replace("%name%", p.getName())
				.replace("%rang%", getRang(p))
				.replace("%online%", String.valueOf(Bukkit.getOnlinePlayers().size()))
				.replace("%max%", String.valueOf(Bukkit.getMaxPlayers()));
	}
	
	/**
	 * Rang.n for the first rank n from 1 to 20 whose template permission the player holds, else
	 * empty.
	 */
	private static String getRang(Player p) {
		for(int i = 1;i <= 20;i++) {
			if(p.hasPermission(Config.getPermission(i + ".Permission")))
				return Config.getString("Rang." + i, ConfigType.SCOREBOARD);
		}
		return "";
	}
}
