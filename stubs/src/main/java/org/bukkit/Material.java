// Stand-in for the Bukkit API's Material: the item types that the plug-in uses.
package org.bukkit;

public enum Material {
    STAINED_GLASS_PANE, SLIME_BALL, BARRIER, REDSTONE_TORCH_ON
}
