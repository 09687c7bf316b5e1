/*
 * Builds the chat line for one message and bakes it into the event's format string: a chat prefix
 * picked from the player's permissions, the player name, a separator and the message text. Ranks
 * are tried from 1 to 20, and the first permission the player holds wins; a player with none gets
 * the Default.Chat prefix. When BetterNick support is on and the player is nicked, the rank comes
 * from BetterNick.Rang instead of from permissions. Every % in the message is replaced, and for
 * players allowed to use colour, each & is turned into §.
 */
package de.minovel.prefix.prefix;

import de.minovel.prefix.Main;
import de.minovel.prefix.config.Config;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Holds no state; every value is looked up through Config on each call.
 */
public class Chat {
	
	/**
	 * The chat listener calls this only when the Chat switch is on. Only the event's format is
	 * changed, never its message or recipients. Because the text is joined straight into the
	 * format, the built line holds the message itself rather than format placeholders.
	 */
	public static void set(Player p, AsyncPlayerChatEvent e) {
		String name = p.getName();
		String prozent = Config.getPrefix("Chat.Prozent");
		// setFormat treats its argument as a String.format pattern, so a stray % from the player
		// would make the pattern invalid. Each % is therefore swapped for Chat.Prozent; with "
		// Prozent", the text "50%" becomes "50 Prozent".
		String message = e.getMessage().replaceAll("%", prozent);
		// This is the same text with each & turned into §, the game's formatting marker, so colour
		// codes typed by the player take effect. Because % is replaced first, any & inside
		// Chat.Prozent is converted too.
		String coloredmessage = e.getMessage().replaceAll("%", prozent).replaceAll("&", "§");
		// Separator placed between the player name and the message.
		String suffix = Config.getPrefix("Chat.Suffix");
		
		// All twenty chat prefixes are read on every message, whether or not the branch below uses
		// them.
		String rank1 = Config.getPrefix("1.Chat");
		String rank2 = Config.getPrefix("2.Chat");
		String rank3 = Config.getPrefix("3.Chat");
		String rank4 = Config.getPrefix("4.Chat");
		String rank5 = Config.getPrefix("5.Chat");
		String rank6 = Config.getPrefix("6.Chat");
		String rank7 = Config.getPrefix("7.Chat");
		String rank8 = Config.getPrefix("8.Chat");
		String rank9 = Config.getPrefix("9.Chat");
		String rank10 = Config.getPrefix("10.Chat");
		String rank11 = Config.getPrefix("11.Chat");
		String rank12 = Config.getPrefix("12.Chat");
		String rank13 = Config.getPrefix("13.Chat");
		String rank14 = Config.getPrefix("14.Chat");
		String rank15 = Config.getPrefix("15.Chat");
		String rank16 = Config.getPrefix("16.Chat");
		String rank17 = Config.getPrefix("17.Chat");
		String rank18 = Config.getPrefix("18.Chat");
		String rank19 = Config.getPrefix("19.Chat");
		String rank20 = Config.getPrefix("20.Chat");
		
		// Fallback prefix for a player who matches none of the twenty permissions, and for a
		// nicked player whose rank lookup throws.
		String defaultRank = Config.getPrefix("Default.Chat");
		
		// With BetterNick support on, a nicked player gets the fixed rank named by BetterNick.Rang
		// instead of the rank from their own permissions.
		if(Config.getBoolean("BetterNick.Support")) {
			// Main.bnapi is read only inside this branch, that is, only when BetterNick.Support is
			// on.
			if(Main.bnapi.isPlayerNicked(p)) {
				// If reading BetterNick.Rang or its chat prefix, or setting the format, throws
				// anything, the catch below builds the line from Default.Chat instead.
				try {
					// BetterNick.Rang is used as a key prefix, so a value of "5" reads "5.Chat".
					e.setFormat(Config.getPrefix(Config.getString("BetterNick.Rang") + ".Chat") + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				} catch(Exception ex) {
					// An exception thrown by this fallback itself is not caught and leaves the
					// handler.
					e.setFormat(defaultRank + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				}
			} else {
				// Ranks are checked for a player who is not nicked, and the chain stops at the
				// first node held. With the default template's nodes, a player holding both
				// system.rank3 and system.rank7 gets rank 3's prefix, so the order from 1 to 20
				// sets the priority.
				if(p.hasPermission(Config.getPermission("1.Permission")))
					e.setFormat(rank1 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("2.Permission")))
					e.setFormat(rank2 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("3.Permission")))
					e.setFormat(rank3 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("4.Permission")))
					e.setFormat(rank4 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("5.Permission")))
					e.setFormat(rank5 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("6.Permission")))
					e.setFormat(rank6 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("7.Permission")))
					e.setFormat(rank7 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("8.Permission")))
					e.setFormat(rank8 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("9.Permission")))
					e.setFormat(rank9 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("10.Permission")))
					e.setFormat(rank10 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("11.Permission")))
					e.setFormat(rank11 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("12.Permission")))
					e.setFormat(rank12 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("13.Permission")))
					e.setFormat(rank13 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("14.Permission")))
					e.setFormat(rank14 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("15.Permission")))
					e.setFormat(rank15 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("16.Permission")))
					e.setFormat(rank16 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("17.Permission")))
					e.setFormat(rank17 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("18.Permission")))
					e.setFormat(rank18 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("19.Permission")))
					e.setFormat(rank19 + name + suffix + (Config.getBoolean("Chatcolor") && p.hasPermission("system.color") ? coloredmessage : message));
				else if(p.hasPermission(Config.getPermission("20.Permission")))
					e.setFormat(rank20 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
				else
					e.setFormat(defaultRank + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			}
		} else {
			// This is the same priority chain, used when BetterNick support is off. The line is
			// prefix + name + suffix + message: prefix "[A] ", name "p1", suffix " » " and message
			// "hi" give "[A] p1 » hi". Colour conversion applies only if the Chatcolor switch is
			// on and the player also has system.color.
			if(p.hasPermission(Config.getPermission("1.Permission")))
				e.setFormat(rank1 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("2.Permission")))
				e.setFormat(rank2 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("3.Permission")))
				e.setFormat(rank3 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("4.Permission")))
				e.setFormat(rank4 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("5.Permission")))
				e.setFormat(rank5 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("6.Permission")))
				e.setFormat(rank6 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("7.Permission")))
				e.setFormat(rank7 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("8.Permission")))
				e.setFormat(rank8 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("9.Permission")))
				e.setFormat(rank9 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("10.Permission")))
				e.setFormat(rank10 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("11.Permission")))
				e.setFormat(rank11 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("12.Permission")))
				e.setFormat(rank12 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("13.Permission")))
				e.setFormat(rank13 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("14.Permission")))
				e.setFormat(rank14 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("15.Permission")))
				e.setFormat(rank15 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("16.Permission")))
				e.setFormat(rank16 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("17.Permission")))
				e.setFormat(rank17 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("18.Permission")))
				e.setFormat(rank18 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("19.Permission")))
				e.setFormat(rank19 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else if(p.hasPermission(Config.getPermission("20.Permission")))
				e.setFormat(rank20 + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
			else
				e.setFormat(defaultRank + name + suffix + ((Config.getBoolean("Chatcolor") && p.hasPermission("system.color")) ? coloredmessage : message));
		}
		
	}
	
}
