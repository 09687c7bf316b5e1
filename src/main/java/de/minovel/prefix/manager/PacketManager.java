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
	
	public void setScoreboard(Player p) {
		
		int i = Bukkit.getOnlinePlayers().size();
		String online = String.valueOf(i);
		
		Scoreboard scoreboard = new Scoreboard();
		ScoreboardObjective obj = scoreboard.registerObjective("zagd", IScoreboardCriteria.b);
		obj.setDisplayName(ConfigManager.score.getString("Title").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		
		
		PacketPlayOutScoreboardObjective createPacket = new PacketPlayOutScoreboardObjective(obj, 0);
		PacketPlayOutScoreboardDisplayObjective display = new PacketPlayOutScoreboardDisplayObjective(1, obj);
		
		ScoreboardScore a1 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.1").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore a2 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.2").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore a11 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.3").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore a4 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.4").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore a5 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.5").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore a12 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.6").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore a6 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.7").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore a7 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.8").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore a8 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.9").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore a9 = new ScoreboardScore(scoreboard, obj, ConfigManager.score.getString("Line.10").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		
		a1.setScore(10);
		a2.setScore(9);
		a11.setScore(8);
		a4.setScore(7);
		a5.setScore(6);
		a12.setScore(5);
		a6.setScore(4);
		a7.setScore(3);
		a8.setScore(2);
		a9.setScore(1);
		

		
		PacketPlayOutScoreboardObjective removePacket = new PacketPlayOutScoreboardObjective(obj, 1);
		
		PacketPlayOutScoreboardScore pa1 = new PacketPlayOutScoreboardScore(a1);
		PacketPlayOutScoreboardScore pa2 = new PacketPlayOutScoreboardScore(a2);
		PacketPlayOutScoreboardScore pa4 = new PacketPlayOutScoreboardScore(a4);
		PacketPlayOutScoreboardScore pa5 = new PacketPlayOutScoreboardScore(a5);
		PacketPlayOutScoreboardScore pa6 = new PacketPlayOutScoreboardScore(a6);
		PacketPlayOutScoreboardScore pa7 = new PacketPlayOutScoreboardScore(a7);
		PacketPlayOutScoreboardScore pa8 = new PacketPlayOutScoreboardScore(a8);
		PacketPlayOutScoreboardScore pa9 = new PacketPlayOutScoreboardScore(a9);
		PacketPlayOutScoreboardScore pa11 = new PacketPlayOutScoreboardScore(a11);
		PacketPlayOutScoreboardScore pa12 = new PacketPlayOutScoreboardScore(a12);
		
		sendPacket(removePacket, p);
		sendPacket(createPacket, p);
		sendPacket(display, p);
		sendPacket(pa1, p);
		sendPacket(pa2, p);
		sendPacket(pa4, p);
		sendPacket(pa5, p);
		sendPacket(pa6, p);
		sendPacket(pa7, p);
		sendPacket(pa8, p);
		sendPacket(pa9, p);
		sendPacket(pa11, p);
		sendPacket(pa12, p);
	}
	
	private static void sendPacket(Packet packet, Player p) {
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
	}
}
