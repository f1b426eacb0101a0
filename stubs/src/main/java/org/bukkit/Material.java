package org.bukkit;

/** Stand-in for the Bukkit API: the item types that the plugin uses. */
public enum Material {
    ANVIL, BOW, DIAMOND_BOOTS, DIAMOND_SWORD, FEATHER, PAPER, WATER_BUCKET
}
