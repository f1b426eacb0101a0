/*
 * Declares a small subset of Bukkit's Player members.
 */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API. */
public interface Player extends CommandSender {
    String getName();

    UUID getUniqueId();

    World getWorld();

    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
