package org.bukkit.inventory;

/** Stand-in for the Bukkit API. */
public interface Inventory {
    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
