package org.bukkit;

/** Stand-in for the Bukkit API: the stand-in server keeps no positions. */
public class Location {
}
