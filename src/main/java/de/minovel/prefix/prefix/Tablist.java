/*
 * Builds a scoreboard of twenty-one prefixed teams, puts every online player into exactly one of
 * them, then assigns that board to the given player. Each team's prefix comes from the config key
 * "<n>.Tab", or from "Default.Tab" for the last team. Placement goes by permission, first match
 * from rank 1 to rank 20. When BetterNick support is on and a player is nicked, the configured
 * BetterNick rank decides instead. Players matching nothing fall into the default team.
 */
package de.minovel.prefix.prefix;

import de.minovel.prefix.Main;
import de.minovel.prefix.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Holds no state, so every call to set starts from an empty board and nothing is kept between
 * calls.
 */
public class Tablist {

    /**
     * Rebuilds the whole board from current config and permissions on each call, so it has to be
     * called again whenever ranks, nicks or online players change for p to see the change. Only p
     * receives the board; the other players are just entries on its teams.
     */
    public static void set(Player p) {
        // A fresh scoreboard per call means the registerNewTeam calls below never meet an existing
        // team of the same name, which Bukkit would reject with an exception.
        Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
        // Team names are zero-padded to three digits so their string order matches rank order:
        // "001" < "009" < "010" < "020". Rank 1 is also the first one checked in the placement
        // chains below.
        Team rank1 = sb.registerNewTeam("001");
        // Prefixes are read from config once per call, so config edits show up only on the next
        // call.
        rank1.setPrefix(Config.getPrefix("1.Tab"));
        Team rank2 = sb.registerNewTeam("002");
        rank2.setPrefix(Config.getPrefix("2.Tab"));
        Team rank3 = sb.registerNewTeam("003");
        rank3.setPrefix(Config.getPrefix("3.Tab"));
        Team rank4 = sb.registerNewTeam("004");
        rank4.setPrefix(Config.getPrefix("4.Tab"));
        Team rank5 = sb.registerNewTeam("005");
        rank5.setPrefix(Config.getPrefix("5.Tab"));
        Team rank6 = sb.registerNewTeam("006");
        rank6.setPrefix(Config.getPrefix("6.Tab"));
        Team rank7 = sb.registerNewTeam("007");
        rank7.setPrefix(Config.getPrefix("7.Tab"));
        Team rank8 = sb.registerNewTeam("008");
        rank8.setPrefix(Config.getPrefix("8.Tab"));
        Team rank9 = sb.registerNewTeam("009");
        rank9.setPrefix(Config.getPrefix("9.Tab"));
        Team rank10 = sb.registerNewTeam("010");
        rank10.setPrefix(Config.getPrefix("10.Tab"));
        Team rank11 = sb.registerNewTeam("011");
        rank11.setPrefix(Config.getPrefix("11.Tab"));
        Team rank12 = sb.registerNewTeam("012");
        rank12.setPrefix(Config.getPrefix("12.Tab"));
        Team rank13 = sb.registerNewTeam("013");
        rank13.setPrefix(Config.getPrefix("13.Tab"));
        Team rank14 = sb.registerNewTeam("014");
        rank14.setPrefix(Config.getPrefix("14.Tab"));
        Team rank15 = sb.registerNewTeam("015");
        rank15.setPrefix(Config.getPrefix("15.Tab"));
        Team rank16 = sb.registerNewTeam("016");
        rank16.setPrefix(Config.getPrefix("16.Tab"));
        Team rank17 = sb.registerNewTeam("017");
        rank17.setPrefix(Config.getPrefix("17.Tab"));
        Team rank18 = sb.registerNewTeam("018");
        rank18.setPrefix(Config.getPrefix("18.Tab"));
        Team rank19 = sb.registerNewTeam("019");
        rank19.setPrefix(Config.getPrefix("19.Tab"));
        Team rank20 = sb.registerNewTeam("020");
        rank20.setPrefix(Config.getPrefix("20.Tab"));
        // The default team is named "21" without padding, yet it still sorts after every ranked
        // team because its first character '2' is greater than the leading '0' of "001" to "020".
        Team defaultRank = sb.registerNewTeam("21");
        defaultRank.setPrefix(Config.getPrefix("Default.Tab"));

        // Main.bnapi is consulted only inside this branch; with support off, nick state plays no
        // part in placement.
        if (Config.getBoolean("BetterNick.Support")) {
            for (Player all : Bukkit.getOnlinePlayers()) {
                // A nicked player's team ignores their permissions entirely, so the tab prefix
                // shows the configured nick rank rather than the real one.
                if (Main.bnapi.isPlayerNicked(all)) {
                    // Nicked players are placed in the rank configured for BetterNick
                    if (Config.getString("BetterNick.Rang").equalsIgnoreCase("1")) {
                        rank1.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("2")) {
                        rank2.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("3")) {
                        rank3.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("4")) {
                        rank4.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("5")) {
                        rank5.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("6")) {
                        rank6.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("7")) {
                        rank7.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("8")) {
                        rank8.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("9")) {
                        rank9.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("10")) {
                        rank10.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("11")) {
                        rank11.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("12")) {
                        rank12.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("13")) {
                        rank13.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("14")) {
                        rank14.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("15")) {
                        rank15.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("16")) {
                        rank16.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("17")) {
                        rank17.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("18")) {
                        rank18.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("19")) {
                        rank19.addPlayer(all);
                    } else if (Config.getString("BetterNick.Rang").equalsIgnoreCase("20")) {
                        rank20.addPlayer(all);
                    } else {
                        // Any value other than the exact strings "1" to "20" lands here, such as
                        // "21", "0" or " 5". The comparison is on the raw string, so "01" also
                        // lands here rather than in rank 1.
                        defaultRank.addPlayer(all);
                    }
                } else {
                    // Checks run from 1.Permission to 20.Permission and stop at the first hit. A
                    // player holding both 3.Permission and 7.Permission therefore ends up in
                    // rank3, and the order of this chain is what makes lower numbers outrank
                    // higher ones.
                    if (all.hasPermission(Config.getPermission("1.Permission"))) {
                        rank1.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("2.Permission"))) {
                        rank2.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("3.Permission"))) {
                        rank3.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("4.Permission"))) {
                        rank4.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("5.Permission"))) {
                        rank5.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("6.Permission"))) {
                        rank6.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("7.Permission"))) {
                        rank7.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("8.Permission"))) {
                        rank8.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("9.Permission"))) {
                        rank9.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("10.Permission"))) {
                        rank10.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("11.Permission"))) {
                        rank11.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("12.Permission"))) {
                        rank12.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("13.Permission"))) {
                        rank13.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("14.Permission"))) {
                        rank14.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("15.Permission"))) {
                        rank15.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("16.Permission"))) {
                        rank16.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("17.Permission"))) {
                        rank17.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("18.Permission"))) {
                        rank18.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("19.Permission"))) {
                        rank19.addPlayer(all);
                    } else if (all.hasPermission(Config.getPermission("20.Permission"))) {
                        rank20.addPlayer(all);
                    } else {
                        // Players holding none of the twenty permissions get the Default.Tab
                        // prefix.
                        defaultRank.addPlayer(all);
                    }
                }
                // Assigned inside the loop, so p is given the same sb once per online player, and
                // later additions still appear on it because it is one shared object. If the loop
                // runs zero times, p's scoreboard is left unchanged.
                p.setScoreboard(sb);
            }
        } else {
            // Same permission chain as the non-nicked path above, applied to every online player
            // without any nick lookup.
            for (Player all : Bukkit.getOnlinePlayers()) {
                if (all.hasPermission(Config.getPermission("1.Permission"))) {
                    rank1.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("2.Permission"))) {
                    rank2.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("3.Permission"))) {
                    rank3.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("4.Permission"))) {
                    rank4.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("5.Permission"))) {
                    rank5.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("6.Permission"))) {
                    rank6.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("7.Permission"))) {
                    rank7.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("8.Permission"))) {
                    rank8.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("9.Permission"))) {
                    rank9.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("10.Permission"))) {
                    rank10.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("11.Permission"))) {
                    rank11.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("12.Permission"))) {
                    rank12.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("13.Permission"))) {
                    rank13.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("14.Permission"))) {
                    rank14.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("15.Permission"))) {
                    rank15.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("16.Permission"))) {
                    rank16.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("17.Permission"))) {
                    rank17.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("18.Permission"))) {
                    rank18.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("19.Permission"))) {
                    rank19.addPlayer(all);
                } else if (all.hasPermission(Config.getPermission("20.Permission"))) {
                    rank20.addPlayer(all);
                } else {
                    // As in the nick branch, a player with none of the permissions is put in the
                    // default team.
                    defaultRank.addPlayer(all);
                }
                // As above, p is given the board from inside the loop, so nothing is assigned if
                // no player is online.
                p.setScoreboard(sb);
            }

        }
    }
}
