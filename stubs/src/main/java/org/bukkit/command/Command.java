package org.bukkit.command;

/** Stand-in for the Bukkit API: a command that a plugin.yml declares. */
public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
