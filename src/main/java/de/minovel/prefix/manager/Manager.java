/*
 * Renders rank prefixes from the prefix config in two places: the tab list, through a fresh Bukkit
 * scoreboard of prefixed teams, and chat, through the format of an AsyncPlayerChatEvent. Both
 * methods read the same ConfigManager.prefix keys for each rank: a .Tab or .Chat prefix and a
 * .Permission node. Both pick a player's rank with the same top-down permission chain, so the
 * first permission held wins and a player holding none falls into the Spieler rank. Each & in
 * config text is turned into §, the client's formatting-code marker. Neither method keeps state
 * between calls; each rebuilds everything from the config.
 */
package de.minovel.prefix.manager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Manager {

	/**
	 * Builds a new scoreboard of sixteen teams, puts every online player into exactly one of them
	 * and shows that board to p alone. Other players' tab lists change only when this runs for
	 * them. The config is read afresh on every call, so prefix or permission edits take effect on
	 * the next call. Every .Tab key from Owner to Spieler must be present, because a missing one
	 * comes back null and replaceAll then throws.
	 */
	public static void setTablist(Player p) {
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		
		// Team names are zero-padded from 000 to 015 so that their string order follows rank
		// order. The client sorts tab list entries by team name, which puts owners at the top and
		// Spieler at the bottom.
		Team owner = sb.registerNewTeam("000");
		owner.setPrefix(ConfigManager.prefix.getString("Owner.Tab").replaceAll("&", "§"));
		
		Team coowner = sb.registerNewTeam("001");
		coowner.setPrefix(ConfigManager.prefix.getString("CoOwner.Tab").replaceAll("&", "§"));
		
		Team admin = sb.registerNewTeam("002");
		admin.setPrefix(ConfigManager.prefix.getString("Administrator.Tab").replaceAll("&", "§"));
		
		Team developer = sb.registerNewTeam("003");
		developer.setPrefix(ConfigManager.prefix.getString("Developer.Tab").replaceAll("&", "§"));
		
		Team srmoderator = sb.registerNewTeam("004");
		srmoderator.setPrefix(ConfigManager.prefix.getString("SrModerator.Tab").replaceAll("&", "§"));
		
		Team moderator = sb.registerNewTeam("005");
		moderator.setPrefix(ConfigManager.prefix.getString("Moderator.Tab").replaceAll("&", "§"));
		
		Team supporter = sb.registerNewTeam("006");
		supporter.setPrefix(ConfigManager.prefix.getString("Supporter.Tab").replaceAll("&", "§"));
		
		Team testsupporter = sb.registerNewTeam("007");
		testsupporter.setPrefix(ConfigManager.prefix.getString("TestSupporter.Tab").replaceAll("&", "§"));
		
		Team builder = sb.registerNewTeam("008");
		builder.setPrefix(ConfigManager.prefix.getString("Builder.Tab").replaceAll("&", "§"));
		
		Team youtuber = sb.registerNewTeam("009");
		youtuber.setPrefix(ConfigManager.prefix.getString("YouTuber.Tab").replaceAll("&", "§"));
		
		Team premiumplus = sb.registerNewTeam("010");
		premiumplus.setPrefix(ConfigManager.prefix.getString("PremiumPlus.Tab").replaceAll("&", "§"));
		
		Team diamond = sb.registerNewTeam("011");
		diamond.setPrefix(ConfigManager.prefix.getString("Diamond.Tab").replaceAll("&", "§"));
		
		Team emerald = sb.registerNewTeam("012");
		emerald.setPrefix(ConfigManager.prefix.getString("Emerald.Tab").replaceAll("&", "§"));
		
		Team fire = sb.registerNewTeam("013");
		fire.setPrefix(ConfigManager.prefix.getString("Fire.Tab").replaceAll("&", "§"));
		
		Team premium = sb.registerNewTeam("014");
		premium.setPrefix(ConfigManager.prefix.getString("Premium.Tab").replaceAll("&", "§"));
		
		Team spieler = sb.registerNewTeam("015");
		spieler.setPrefix(ConfigManager.prefix.getString("Spieler.Tab").replaceAll("&", "§"));
		
		// The else-if chain stops at the first permission held, so a player with several rank
		// nodes gets the highest one. Example: a player holding both Moderator.Permission and
		// Premium.Permission lands only in team 005, and a player holding none lands in 015.
		for(Player all : Bukkit.getOnlinePlayers()) {
			if (all.hasPermission(ConfigManager.prefix.getString("Owner.Permission"))) {
				owner.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("CoOwner.Permission"))) {
                coowner.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("Administrator.Permission"))) {
                admin.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("Developer.Permission"))) {
                developer.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("SrModerator.Permission"))) {
                srmoderator.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("Moderator.Permission"))) {
                moderator.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("Supporter.Permission"))) {
				supporter.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("TestSupporter.Permission"))) {
				testsupporter.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("Builder.Permission"))) {
				builder.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("YouTuber.Permission"))) {
				youtuber.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("PremiumPlus.Permission"))) {
				premiumplus.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("Diamond.Permission"))) {
				diamond.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("Emerald.Permission"))) {
				emerald.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("Fire.Permission"))) {
				fire.addPlayer(all);
			} else if(all.hasPermission(ConfigManager.prefix.getString("Premium.Permission"))) {
				premium.addPlayer(all);
			} else {
				spieler.addPlayer(all);
			}
			
			// This runs inside the loop, so p is given the same board object once per online
			// player. Because a Bukkit scoreboard is live, players added to teams after this call
			// still show on it.
			p.setScoreboard(sb);
			
		}
	}
	
	/**
	 * Builds p's chat line by writing prefix, name, suffix and message straight into the event's
	 * format, choosing the rank with the same permission chain as setTablist. The format is set at
	 * most twice. The first pass uses the plain message. When the Chatcolor switch in
	 * ConfigManager.cfg is on and p holds system.color, a second pass replaces it with a colored
	 * message.
	 */
	public static void setChat(Player p, AsyncPlayerChatEvent e) {
		String name = p.getName();
		// Bukkit passes the format through String.format, and here the message is part of the
		// format itself. Each % the player typed is therefore replaced by the Chat.Prozent text so
		// it is not read as a format specifier. Example: with Chat.Prozent set to %%, "50% off"
		// becomes "50%% off", which String.format prints as "50% off".
		String prozent = ConfigManager.prefix.getString("Chat.Prozent").replaceAll("&", "§"); 
        String message = e.getMessage().replaceAll("%", prozent);
        // Applies the same % handling, then turns & into § so the player's own color codes take
        // effect. It is used only in the second pass below. Example: "&cHi" becomes "§cHi", which
        // the client shows in red.
        String coloredmessage = e.getMessage().replaceAll("%", prozent).replace("&", "§");
		// All sixteen chat prefixes are read on every message, along with the suffix and
		// Chat.Prozent. A missing key yields null, and replaceAll throws before any format is set.
		String suffix = ConfigManager.prefix.getString("Chat.Suffix").replaceAll("&", "§");
		String owner = ConfigManager.prefix.getString("Owner.Chat").replaceAll("&", "§");
		String coowner = ConfigManager.prefix.getString("CoOwner.Chat").replaceAll("&", "§");
		String admin = ConfigManager.prefix.getString("Administrator.Chat").replaceAll("&", "§");
		String developer = ConfigManager.prefix.getString("Developer.Chat").replaceAll("&", "§");
		String srmoderator = ConfigManager.prefix.getString("SrModerator.Chat").replaceAll("&", "§");
		String moderator = ConfigManager.prefix.getString("Moderator.Chat").replaceAll("&", "§");
		String supporter = ConfigManager.prefix.getString("Supporter.Chat").replaceAll("&", "§");
		String testsupporter = ConfigManager.prefix.getString("TestSupporter.Chat").replaceAll("&", "§");
		String builder = ConfigManager.prefix.getString("Builder.Chat").replaceAll("&", "§");
		String youtuber = ConfigManager.prefix.getString("YouTuber.Chat").replaceAll("&", "§");
		String premiumplus = ConfigManager.prefix.getString("PremiumPlus.Chat").replaceAll("&", "§");
		String diamond = ConfigManager.prefix.getString("Diamond.Chat").replaceAll("&", "§");
		String emerald = ConfigManager.prefix.getString("Emerald.Chat").replaceAll("&", "§");
		String fire = ConfigManager.prefix.getString("Fire.Chat").replaceAll("&", "§");
		String premium = ConfigManager.prefix.getString("Premium.Chat").replaceAll("&", "§");
		String spieler = ConfigManager.prefix.getString("Spieler.Chat").replaceAll("&", "§");
		
		// Example: a player holding only Builder.Permission gets builder + name + suffix +
		// message. The player's name is inserted as plain text rather than through Bukkit's %1$s
		// placeholder, so it also passes through String.format.
		if (p.hasPermission(ConfigManager.prefix.getString("Owner.Permission"))) {
            e.setFormat(owner + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("CoOwner.Permission"))) {
            e.setFormat(coowner + name + suffix + message);
        } else if(p.hasPermission(ConfigManager.prefix.getString("Administrator.Permission"))) {
            e.setFormat(admin + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("Developer.Permission"))) {
            e.setFormat(developer + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("SrModerator.Permission"))) {
            e.setFormat(srmoderator + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("Moderator.Permission"))) {
            e.setFormat(moderator + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("Supporter.Permission"))) {
			e.setFormat(supporter + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("TestSupporter.Permission"))) {
			e.setFormat(testsupporter + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("Builder.Permission"))) {
			e.setFormat(builder + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("YouTuber.Permission"))) {
			e.setFormat(youtuber + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("PremiumPlus.Permission"))) {
			e.setFormat(premiumplus + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("Diamond.Permission"))) {
			e.setFormat(diamond + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("Emerald.Permission"))) {
			e.setFormat(emerald + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("Fire.Permission"))) {
			e.setFormat(fire + name + suffix + message);
		} else if(p.hasPermission(ConfigManager.prefix.getString("Premium.Permission"))) {
			e.setFormat(premium + name + suffix + message);
		} else {
			e.setFormat(spieler + name + suffix + message);
		}
		
		// This second pass overwrites the format chosen above, but only for players allowed color
		// while the Chatcolor switch is on. It repeats the same rank order, so the prefix stays
		// the same and only the message part changes.
		if(ConfigManager.cfg.getBoolean("Chatcolor")) {
			if(p.hasPermission("system.color")) {
				if (p.hasPermission(ConfigManager.prefix.getString("Owner.Permission"))) {
		            e.setFormat(owner + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("CoOwner.Permission"))) {
		            e.setFormat(coowner + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("Administrator.Permission"))) {
		            e.setFormat(admin + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("Developer.Permission"))) {
		            e.setFormat(developer + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("SrModerator.Permission"))) {
		            e.setFormat(srmoderator + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("Moderator.Permission"))) {
		            e.setFormat(moderator + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("Supporter.Permission"))) {
					e.setFormat(supporter + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("TestSupporter.Permission"))) {
					e.setFormat(testsupporter + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("Builder.Permission"))) {
					e.setFormat(builder + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("YouTuber.Permission"))) {
					e.setFormat(youtuber + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("PremiumPlus.Permission"))) {
					e.setFormat(premiumplus + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("Diamond.Permission"))) {
					e.setFormat(diamond + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("Emerald.Permission"))) {
					e.setFormat(emerald + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("Fire.Permission"))) {
					e.setFormat(fire + name + suffix + coloredmessage);
				} else if(p.hasPermission(ConfigManager.prefix.getString("Premium.Permission"))) {
					e.setFormat(premium + name + suffix + coloredmessage);
				} else {
					e.setFormat(spieler + name + suffix + coloredmessage);
				}
			}
		}
	}
	
}
