// Stand-in for an inventory on the Minecraft server: a title and its slots.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {

    private final String title;
    private final ItemStack[] items;

    CraftInventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // Keeps the caller's own object, unlike CraftBukkit, which stores a copy of the item.
        items[index] = item;
    }
}
