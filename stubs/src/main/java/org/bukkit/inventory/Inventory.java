// Stand-in for the Bukkit API's Inventory (1.8 to 1.12, where an inventory has a title).
package org.bukkit.inventory;

public interface Inventory {

    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
