// Stand-in for the Bukkit API's Player: the members that the plug-in calls.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, OfflinePlayer {

    String getDisplayName();

    void setDisplayName(String name);

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);

    InventoryView openInventory(Inventory inventory);
}
