// Stand-in for the Bukkit API's OfflinePlayer: what a scoreboard team takes as a member.
package org.bukkit;

public interface OfflinePlayer {

    String getName();
}
