package org.bukkit;

/** Stand-in for the Bukkit API: the sounds that the plugin plays. */
public enum Sound {
    ENTITY_ARROW_SHOOT, ENTITY_FIREWORK_LAUNCH, ENTITY_PLAYER_LEVELUP, ENTITY_VILLAGER_NO
}
