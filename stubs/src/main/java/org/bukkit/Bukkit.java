/*
 * getPlayer matches only whole names ignoring case, unlike Bukkit, which also accepts a name
 * prefix.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit API. */
public final class Bukkit {
    public static final List<Player> ONLINE_PLAYERS = new ArrayList<>();

    public static Collection<? extends Player> getOnlinePlayers() {
        return ONLINE_PLAYERS;
    }

    public static Player getPlayer(String name) {
        for (Player player : ONLINE_PLAYERS) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public static PluginManager getPluginManager() {
        // Listeners are dropped, unlike Bukkit, which registers their handlers.
        return (listener, plugin) -> { };
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        ItemStack[] slots = new ItemStack[size];
        return new Inventory() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public ItemStack getItem(int index) {
                return slots[index];
            }

            @Override
            public void setItem(int index, ItemStack item) {
                slots[index] = item;
            }
        };
    }
}
