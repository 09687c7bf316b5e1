/*
 * Picks a version-specific scoreboard class from the running server's implementation package name
 * and hands each online player to it.
 */
package de.minovel.prefix.scoreboard;

import de.minovel.prefix.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ScoreboardVersion {

    /**
     * The version is derived anew for each player but is the same for all of them. On a version
     * not listed below, no player is passed anywhere and nothing happens.
     */
    public static void set() {
        for (Player all : Bukkit.getOnlinePlayers()) {
            // The server implementation's package name ends in the NMS version, e.g. "v1_8_R3"
            String packageName = Main.getInstance().getServer().getClass().getPackage().getName();
            // lastIndexOf finds the last dot and +1 starts just after it, so "a.b.v1_9_R2" yields
            // "v1_9_R2". A name with no dot gives -1 + 1 = 0 and yields the whole name.
            String version = packageName.substring(packageName.lastIndexOf('.') + 1);

            if (version.equalsIgnoreCase("v1_8_R1")) {
                Scoreboard_1_8.set(all);
            } else if (version.equalsIgnoreCase("v1_8_R2")) {
                Scoreboard_1_8_3.set(all);
            } else if (version.equalsIgnoreCase("v1_8_R3")) {
                Scoreboard_1_8_8.set(all);
            } else if (version.equalsIgnoreCase("v1_9_R1")) {
                Scoreboard_1_9.set(all);
            } else if (version.equalsIgnoreCase("v1_9_R2")) {
                Scoreboard_1_9_4.set(all);
            } else if (version.equalsIgnoreCase("v1_10_R1")) {
                Scoreboard_1_10.set(all);
            } else if (version.equalsIgnoreCase("v1_11_R1")) {
                Scoreboard_1_11.set(all);
            } else if (version.equalsIgnoreCase("v1_12_R1")) {
                Scoreboard_1_12.set(all);
            }
        }
    }
}
