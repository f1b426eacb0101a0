package org.bukkit.command;

/** Stand-in for the Bukkit API. */
public interface CommandSender {
    boolean hasPermission(String name);

    void sendMessage(String message);
}
