package eu.EltaNia.report;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class MainTest {
    /**
     * The line the plugin prints when enabled; every expected output starts with it.
     */
    private static final String START = "§e> §6Report GUI by ExampleDev aktiviert\n";

    @TempDir
    Path dir;

    @Test
    void enableWritesTheBundledConfigAndKeepsAnEditedOne() throws Exception {
        // The first run finds no config.yml, so the bundled file must appear byte for byte; the
        // second run must leave the edited file untouched.
        assertEquals(START, run());
        assertArrayEquals(Files.readAllBytes(Paths.get("target/classes/config.yml")), Files.readAllBytes(config()));

        Files.write(config(), "Prefix: x\n".getBytes());
        run();
        assertEquals("Prefix: x\n", new String(Files.readAllBytes(config())));
    }

    @Test
    void reloadRereadsTheConfigForPermittedPlayersOnly() throws Exception {
        // The new config is written when "Alex /rr" is read, after both joins but before any
        // reload, so every reload sees it. Only Admin, holding report.reload, and the console,
        // which holds every permission, print the reloaded text, and only Admin hears the sound.
        BufferedReader input = new BufferedReader(new StringReader("join Admin report.reload\njoin Alex\nAlex /rr\nAdmin /rr\nconsole /rr")) {
            @Override
            public String readLine() throws IOException {
                String line = super.readLine();
                if ("Alex /rr".equals(line)) {
                    Files.write(config(), "Prefix: '&c[R] '\nReload: '&aNeu'\n".getBytes());
                }
                return line;
            }
        };
        assertEquals(START + "[Admin] §c[R] §aNeu\n[Admin] sound ENTITY_FIREWORK_LAUNCH\n§c[R] §aNeu\n", run(input));
    }

    @Test
    void reportTellsEveryPermittedPlayerAndStoresTheReport() throws Exception {
        String yaml = "Prefix: '&c[R] '\nAdmin: '%prefix%&e%player% meldet %reported%'\nReportNachricht:\n";
        String expected = START;
        // Fourteen numbered lines under ReportNachricht; Mod and Admin both hold report.use, so
        // each gets all 14 in join order, then the arrow sound.
        for (int i = 1; i <= 14; i++) {
            yaml += "  Zeile" + i + ": '&7" + i + " %player% %reported% %reason%'\n";
        }
        for (String player : new String[] {"Mod", "Admin"}) {
            for (int i = 1; i <= 14; i++) {
                expected += "[" + player + "] §7" + i + " Alex Steve fly\n";
            }
            expected += "[" + player + "] sound ENTITY_ARROW_SHOOT\n";
        }
        Files.write(config(), yaml.getBytes("UTF-8"));

        // Only Admin holds report.admin and gets the summary line; the reporter Alex hears the
        // level-up sound last.
        assertEquals(expected + "[Admin] §c[R] §eAlex meldet Steve\n[Alex] sound ENTITY_PLAYER_LEVELUP\n",
                run("join Mod report.use", "join Admin report.use report.admin", "join Alex", "join Steve", "Alex /report Steve fly"));
        // The stored report is a key under Reports with an empty value, read back from the saved
        // file without defaults.
        assertEquals("", new FileConfiguration(config().toFile(), null).getString("Reports." + report("Steve", "Alex", "fly")));
    }

    @Test
    void reportAnswersAnOfflineTargetAndABareCommand() throws Exception {
        Files.write(config(), "Prefix: '&c[R] '\nOfflineSpieler: '&e%reported% offline'\nUse: '&eNutze /report'\n".getBytes());
        // Nobody is not online, so the offline message comes first; a bare /report gets the usage
        // text, and a target without a reason gets only the villager sound.
        assertEquals(START + "[Alex] §c[R] §eNobody offline\n[Alex] §c[R] §eNutze /report\n[Alex] sound ENTITY_VILLAGER_NO\n",
                run("join Alex", "Alex /report Nobody fly", "Alex /report", "Alex /report Nobody"));
    }

    @Test
    void reportlistSendsEveryStoredReportInFullToPermittedPlayers() throws Exception {
        Files.write(config(), "Prefix: '&c[R] '\n".getBytes());
        // The first two listings come before any report and print nothing, as does Alex, who lacks
        // report.liste; Lisa's last listing shows both reports in filing order, the reason x.y
        // whole.
        String out = run("join Lisa report.liste", "join Alex", "join Steve", "Lisa /reportlist", "console /reportlist",
                "Alex /report Steve x.y", "Steve /report Alex fly", "Alex /reportlist", "Lisa /reportlist");
        assertEquals(START + "[Alex] sound ENTITY_PLAYER_LEVELUP\n[Steve] sound ENTITY_PLAYER_LEVELUP\n"
                + "[Lisa] §c[R] " + report("Steve", "Alex", "x.y") + "\n[Lisa] §c[R] " + report("Alex", "Steve", "fly") + "\n", out);
    }

    @Test
    void enabledPluginBuildsBothSelectionInventories() throws Exception {
        run("join Alex");
        Inventory chat = Main.u.ChatGUI(Bukkit.getPlayer("Alex"));
        Inventory hack = Main.u.HackGUI(Bukkit.getPlayer("Alex"));
        assertEquals(text("ChatGUI.Title") + text("HackGUI.Title"), chat.getTitle() + hack.getTitle());
        String[] keys = {"ChatGUI.Spam", "ChatGUI.Advertising", "HackGUI.Forcefield", "HackGUI.Fly", "HackGUI.Waterwalk",
            "HackGUI.Aimbot", "HackGUI.Nofall", "HackGUI.NoKnockback"};
        Material[] types = {PAPER, PAPER, DIAMOND_SWORD, FEATHER, WATER_BUCKET, BOW, DIAMOND_BOOTS, ANVIL};
        for (int i = 0; i < keys.length; i++) {
            // Slots 0-1 of the chat inventory, then 0-5 of the hack one; each item is checked as
            // type, display name and DURABILITY level 10 in one string, so i=3 checks hack slot 1
            // for a FEATHER named by HackGUI.Fly.
            ItemStack item = i < 2 ? chat.getItem(i) : hack.getItem(i - 2);
            assertEquals(types[i] + text(keys[i]) + 10, item.getType() + item.getItemMeta().getDisplayName()
                    + item.getEnchantmentLevel(Enchantment.DURABILITY));
        }
    }

    private static String text(String key) {
        // Reads the loaded config and turns each & colour code into §.
        return Main.instance.getConfig().getString(key).replace("&", "§");
    }

    private static String report(String reported, String by, String reason) {
        // Resolves the reporter among players still listed after the last run; the expected IP
        // field holds that player's UUID.
        Player reporter = Bukkit.getPlayer(by);
        return reported + " gemeldet von " + by + " | Grund: " + reason + " | IP des Melders: " + reporter.getUniqueId()
                + " | Welt: " + reporter.getWorld();
    }

    private Path config() throws IOException {
        // The data folder the server names after the plugin, where its config lives.
        return Files.createDirectories(dir.resolve("plugins/ReportGUI")).resolve("config.yml");
    }

    private String run(String... lines) throws Exception {
        return run(new BufferedReader(new StringReader(String.join("\n", lines))));
    }

    private String run(BufferedReader input) throws Exception {
        Path plugins = Files.createDirectories(dir.resolve("plugins"));
        // REPLACE_EXISTING lets one test call run more than once in the same folder.
        Files.copy(Paths.get("target/ReportGUI-1.0.jar"), plugins.resolve("ReportGUI.jar"), StandardCopyOption.REPLACE_EXISTING);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // UTF-8 keeps the § characters intact; finally restores the real stream even when the run
        // throws.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            StandInServer.run(plugins.toFile(), input);
        } finally {
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }
}
