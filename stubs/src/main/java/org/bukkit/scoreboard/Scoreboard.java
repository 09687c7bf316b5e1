// Stand-in for the Bukkit API's Scoreboard: teams and objectives of one board.
package org.bukkit.scoreboard;

public interface Scoreboard {

    /** Throws IllegalArgumentException for a name that the board already has. */
    Team registerNewTeam(String name);

    Team getTeam(String name);

    Objective registerNewObjective(String name, String criteria);

    Objective getObjective(DisplaySlot slot);
}
