package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for the Bukkit API. */
public interface Plugin {
    FileConfiguration getConfig();
}
