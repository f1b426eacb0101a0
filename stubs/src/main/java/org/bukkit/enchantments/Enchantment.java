package org.bukkit.enchantments;

/** Stand-in for the Bukkit API. */
public class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment();
}
