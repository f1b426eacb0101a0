package org.bukkit.inventory.meta;

/** Stand-in for the Bukkit API. */
public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);
}
