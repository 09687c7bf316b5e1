// Stand-in for a player on the Minecraft server: name, permissions, scoreboard and open inventory.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {

    private final String name;
    private final Set<String> permissions;
    private String displayName;
    private Scoreboard scoreboard;
    InventoryView openInventory;

    CraftPlayer(String name, Scoreboard scoreboard, String... permissions) {
        this.name = name;
        this.displayName = name;
        this.scoreboard = scoreboard;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only names given at construction count, whereas Bukkit also grants unset permissions by
        // their defaults, such as operator status.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        // Prints this instead of sending it to the player's client.
        System.out.println("[to " + name + "] " + message);
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        return openInventory;
    }
}
