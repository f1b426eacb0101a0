package org.bukkit.configuration.file;

/** Stand-in for the Bukkit API. */
public class FileConfigurationOptions {
    boolean copyDefaults;

    /** With true, save writes the defaults too and getKeys lists them. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
