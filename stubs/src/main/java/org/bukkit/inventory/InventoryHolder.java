// Stand-in for the Bukkit API's InventoryHolder: who owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
