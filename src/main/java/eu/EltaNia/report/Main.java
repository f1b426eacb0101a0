/*
 * Handles three commands whose texts all come from the plugin config, with "&" turned into "§"
 * colour codes and placeholders filled in. rr reloads the config for permitted senders, report
 * broadcasts a fourteen-line notice to permitted online players and stores the report as a config
 * key, and reportlist prints those stored keys back. onEnable sets the static instance and u
 * fields, which Utils reads, so neither is usable before the plugin is enabled.
 */
package eu.EltaNia.report;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Assigned in onEnable; Utils reads the config through it, so it stays null until the plugin
     * is enabled.
     */
    public static Plugin instance;

    /**
     * Created in onEnable and holds the inventory builders.
     */
    public static Utils u;

    @Override
    public void onEnable() {
        System.out.println("§e> §6Report GUI by ExampleDev aktiviert");
        Bukkit.getPluginManager().registerEvents(this, this);

        instance = this;
        u = new Utils();

        // With copyDefaults, values from the bundled config fill missing keys in memory;
        // saveDefaultConfig writes the bundled file to disk only when no config file exists yet.
        getConfig().options().copyDefaults(true);

        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
    }

    public static HashMap<String, String> messageData = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("rr")) {
            // Console may run rr too, so the sound below is played only for a player sender.
            Player player = sender instanceof Player ? (Player) sender : null;
            // The permission node is itself read from config; without it nothing is sent, yet true
            // is still returned, so Bukkit shows no usage text.
            if (sender.hasPermission(getConfig().getString("Permissions.reload"))) {
                reloadConfig();
                sender.sendMessage(getConfig().getString("Prefix").replace("&", "§") +
                        getConfig().getString("Reload").replace("&", "§"));
                if (player != null) {
                    player.playSound(player.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 1,1);
                }
            }
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("report")) {
            Player p = (Player) sender;
            // Exactly two words are needed, target and reason, so a reason containing spaces
            // yields more arguments and reaches neither branch, sending nothing.
            if (args.length == 2) {
                // getPlayer only finds online players, so an offline target gets the
                // OfflineSpieler message instead.
                if (Bukkit.getPlayer(args[0]) != null) {
                    // Every online player holding the use permission receives the notice,
                    // including the reporter if they hold it.
                    for (Player player : Bukkit.getOnlinePlayers()) {
                        if (player.hasPermission(getConfig().getString("Permissions.use"))) {
                            // Each line is read from ReportNachricht.Zeile1 to Zeile14; for
                            // example "&c%player% meldet %reported%" with reporter Alex and target
                            // Steve becomes "§cAlex meldet Steve".
                            String zeile1 = getConfig().getString("ReportNachricht.Zeile1").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile2 = getConfig().getString("ReportNachricht.Zeile2").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile3 = getConfig().getString("ReportNachricht.Zeile3").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile4 = getConfig().getString("ReportNachricht.Zeile4").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile5 = getConfig().getString("ReportNachricht.Zeile5").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile6 = getConfig().getString("ReportNachricht.Zeile6").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile7 = getConfig().getString("ReportNachricht.Zeile7").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile8 = getConfig().getString("ReportNachricht.Zeile8").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile9 = getConfig().getString("ReportNachricht.Zeile9").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile10 = getConfig().getString("ReportNachricht.Zeile10").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile11 = getConfig().getString("ReportNachricht.Zeile11").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile12 = getConfig().getString("ReportNachricht.Zeile12").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile13 = getConfig().getString("ReportNachricht.Zeile13").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);
                            String zeile14 = getConfig().getString("ReportNachricht.Zeile14").replace("&", "§")
                                    .replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%reason%", args[1]);

                            player.sendMessage(zeile1);
                            player.sendMessage(zeile2);
                            player.sendMessage(zeile3);
                            player.sendMessage(zeile4);
                            player.sendMessage(zeile5);
                            player.sendMessage(zeile6);
                            player.sendMessage(zeile7);
                            player.sendMessage(zeile8);
                            player.sendMessage(zeile9);
                            player.sendMessage(zeile10);
                            player.sendMessage(zeile11);
                            player.sendMessage(zeile12);
                            player.sendMessage(zeile13);
                            player.sendMessage(zeile14);

                            player.playSound(player.getLocation(), Sound.ENTITY_ARROW_SHOOT, 1, 1);

                            // The admin line also receives %prefix%, filled from the coloured
                            // Prefix, but %reason% is not replaced in it.
                            if (player.hasPermission(getConfig().getString("Permissions.admin"))) {
                                player.sendMessage(getConfig().getString("Admin").replace("&", "§").replace("%player%", p.getName()).replace("%reported%", args[0]).replace("%prefix%", getConfig().getString("Prefix").replace("&", "§")));
                            }
                        }
                    }
                    p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
                    // The whole report text becomes a path under Reports with an empty value,
                    // combining target, reporter name, reason, reporter UUID and the world's
                    // string form; because config paths split on ".", a dot anywhere in that text
                    // nests the entry deeper.
                    getConfig().set("Reports." + args[0] + " gemeldet von " + p.getName() + " | Grund: " + args[1] + " | IP des Melders: " + p.getUniqueId() + " | Welt: " + p.getWorld(),"");
                    saveConfig();
                    // Re-reads the file just written, so the in-memory config matches disk.
                    reloadConfig();
                } else {
                    p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("OfflineSpieler").replace("&", "§").replace("%reported%", args[0]));
                }
            } else if (args.length == 0) {
                // Only zero arguments show the usage text; one argument or more than two produce
                // no reply.
                p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("Use").replace("&", "§"));
                p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO , 1, 1);
            }
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("reportlist")) {
            if (sender.hasPermission(getConfig().getString("Permissions.liste"))) {
                // getKeys(true) yields every nested path; the filter keeps only leaf entries under
                // Reports and strips that prefix before printing.
                for (String report : getConfig().getKeys(true)) {
                    if (report.startsWith("Reports.") && !getConfig().isConfigurationSection(report)) {
                        sender.sendMessage(getConfig().getString("Prefix").replace("&", "§") + report.substring("Reports.".length()));
                    }
                }
                return true;
            }
        }


        // Reached for unknown commands and for reportlist without permission; returning true
        // suppresses Bukkit's usage message.
        return true;
    }
}
