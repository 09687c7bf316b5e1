// Stand-in for the Bukkit API's Team: a prefix shown before its members' names.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {

    String getPrefix();

    void setPrefix(String prefix);

    /** Moves the player out of any other team on the same board. */
    void addPlayer(OfflinePlayer player);
}
