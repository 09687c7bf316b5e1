package de.minovel.prefix.scoreboard;

import org.bukkit.entity.Player;

/**
 * The sidebar is the same on this server version as on 1.8.
 */
public class Scoreboard_1_12 {

	public static void set(Player p) {
		Scoreboard_1_8.set(p);
	}
}
