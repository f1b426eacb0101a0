package org.bukkit.configuration.file;

/** Stand-in for the Bukkit API. */
public class FileConfigurationOptions {
    boolean copyDefaults;

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
