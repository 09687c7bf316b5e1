/*
 * Draws a ten-line sidebar for one player. It builds an NMS scoreboard in memory and sends its
 * objective and score packets straight over that player's connection, so nothing is registered
 * with Bukkit's scoreboard and no other player sees it. setScoreboard fills the title and lines
 * from the score config, substituting %rang%, %name% and %online%, and sendPacket delivers each
 * packet. The board is a snapshot: rank and online count are read once per call, so it shows new
 * values only when called again.
 */
package de.minovel.prefix.manager;

import de.minovel.prefix.utils.Utils;

import net.minecraft.server.v1_8_R3.IScoreboardCriteria;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_8_R3.Scoreboard;
import net.minecraft.server.v1_8_R3.ScoreboardObjective;
import net.minecraft.server.v1_8_R3.ScoreboardScore;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PacketManager {
	
	/**
	 * The sidebar is rebuilt from scratch on each call. Title and Line.1 to Line.10 must all exist
	 * in ConfigManager.score, because a missing key gives null and replaceAll throws.
	 */
	public void setScoreboard(Player p) {
		
		// The count is taken at call time; players who join or leave later are not shown until the
		// next call.
		int i = Bukkit.getOnlinePlayers().size();
		String online = String.valueOf(i);
		
		Scoreboard scoreboard = new Scoreboard();
		ScoreboardObjective obj = scoreboard.registerObjective("zagd", IScoreboardCriteria.b);
		obj.setDisplayName(ConfigManager.score.getString("Title").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		
		
		// The packets are later sent in the order removePacket, createPacket, display, then the
		// scores, so the objective is set up on the client before any score naming it arrives.
		PacketPlayOutScoreboardObjective createPacket = new PacketPlayOutScoreboardObjective(obj, 0);
		PacketPlayOutScoreboardDisplayObjective display = new PacketPlayOutScoreboardDisplayObjective(1, obj);
		
		ScoreboardScore line1 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.1").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line2 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.2").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line3 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.3").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line4 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.4").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line5 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.5").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line6 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.6").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line7 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.7").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line8 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.8").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line9 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.9").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line10 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.10").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		
		// Higher scores sit higher in the sidebar, so Line.1 with 10 is at the top and Line.10
		// with 1 is at the bottom. Each entry is keyed by its text, so two lines whose text comes
		// out identical share one entry and show only the last score sent for it.
		line1.setScore(10);
		line2.setScore(9);
		line3.setScore(8);
		line4.setScore(7);
		line5.setScore(6);
		line6.setScore(5);
		line7.setScore(4);
		line8.setScore(3);
		line9.setScore(2);
		line10.setScore(1);
		

		
		PacketPlayOutScoreboardObjective removePacket = new PacketPlayOutScoreboardObjective(obj, 1);
		
		PacketPlayOutScoreboardScore linePacket1 = new PacketPlayOutScoreboardScore(line1);
		PacketPlayOutScoreboardScore linePacket2 = new PacketPlayOutScoreboardScore(line2);
		PacketPlayOutScoreboardScore linePacket4 = new PacketPlayOutScoreboardScore(line4);
		PacketPlayOutScoreboardScore linePacket5 = new PacketPlayOutScoreboardScore(line5);
		PacketPlayOutScoreboardScore linePacket7 = new PacketPlayOutScoreboardScore(line7);
		PacketPlayOutScoreboardScore linePacket8 = new PacketPlayOutScoreboardScore(line8);
		PacketPlayOutScoreboardScore linePacket9 = new PacketPlayOutScoreboardScore(line9);
		PacketPlayOutScoreboardScore linePacket10 = new PacketPlayOutScoreboardScore(line10);
		PacketPlayOutScoreboardScore linePacket3 = new PacketPlayOutScoreboardScore(line3);
		PacketPlayOutScoreboardScore linePacket6 = new PacketPlayOutScoreboardScore(line6);
		
		sendPacket(removePacket, p);
		sendPacket(createPacket, p);
		sendPacket(display, p);
		// The order in which score packets are sent does not affect the layout; position comes
		// only from the score values set above.
		sendPacket(linePacket1, p);
		sendPacket(linePacket2, p);
		sendPacket(linePacket4, p);
		sendPacket(linePacket5, p);
		sendPacket(linePacket7, p);
		sendPacket(linePacket8, p);
		sendPacket(linePacket9, p);
		sendPacket(linePacket10, p);
		sendPacket(linePacket3, p);
		sendPacket(linePacket6, p);
	}
	
	/**
	 * Works only for CraftBukkit v1_8_R3 players, because the cast to CraftPlayer fails for any
	 * other Player implementation. The packet is handed directly to that player's NMS connection.
	 */
	private static void sendPacket(Packet packet, Player p) {
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
	}
}
