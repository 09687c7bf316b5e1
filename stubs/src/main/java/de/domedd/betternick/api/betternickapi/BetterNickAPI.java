// Stand-in for the BetterNick plug-in's API: which players are nicked. The console's "nick NAME"
// nicks a player; every instance reads the same record.
package de.domedd.betternick.api.betternickapi;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class BetterNickAPI {

    private static final Set<String> NICKED = new HashSet<>();

    public boolean isPlayerNicked(Player player) {
        return NICKED.contains(player.getName());
    }

    public void nickPlayer(Player player) {
        NICKED.add(player.getName());
    }
}
