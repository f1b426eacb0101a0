/*
 * Each jar gets its own class loader whose parent supplies these stubs, so plugin and caller share
 * Bukkit's static player list. Each plugin's data folder is named after its plugin.yml name, and
 * its declared commands are matched ignoring case.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server: it enables the plugins in plugins/, then reads lines "join NAME
 * [PERMISSION...]" and "NAME /COMMAND [ARGS...]", NAME console for the console. Players print what
 * they get as "[NAME] text".
 */
public final class StandInServer {
    private static final World WORLD = new World() {
        @Override
        public String toString() {
            return "world";
        }
    };

    private static final CommandSender CONSOLE = new CommandSender() {
        @Override
        public boolean hasPermission(String node) {
            return true;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }
    };

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        run(new File("plugins"), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Enables the plugins in the folder, runs the input lines, then disables the plugins. */
    public static void run(File folder, BufferedReader input) throws Exception {
        Bukkit.ONLINE_PLAYERS.clear();
        List<JavaPlugin> plugins = new ArrayList<>();
        Map<String, JavaPlugin> commands = new HashMap<>();
        folder.mkdirs();
        // Jars are enabled in directory listing order with no dependency sorting, unlike Bukkit.
        for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            Map<String, Object> description;
            try (JarFile file = new JarFile(jar)) {
                description = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
            }
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
            plugin.setDataFolder(new File(folder, (String) description.get("name")));
            ((Map<?, ?>) description.getOrDefault("commands", new HashMap<>())).keySet()
                    .forEach(name -> commands.put(name.toString().toLowerCase(), plugin));
            plugins.add(plugin);
            plugin.onEnable();
        }
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.split(" ");
            String command = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : "";
            JavaPlugin plugin = commands.get(command.toLowerCase());
            CommandSender sender = words[0].equals("console") ? CONSOLE : Bukkit.getPlayer(words[0]);
            if (words[0].equals("join") && words.length > 1) {
                Bukkit.ONLINE_PLAYERS.add(player(words[1], Arrays.asList(words).subList(2, words.length)));
            } else if (plugin != null && sender != null) {
                // The result of onCommand is ignored, unlike Bukkit, which sends the usage message
                // on false; plugin.yml aliases are not registered either.
                plugin.onCommand(sender, new Command(command.toLowerCase()) { }, command,
                        Arrays.copyOfRange(words, 2, words.length));
            } else {
                System.out.println("Unknown player or command: " + line);
            }
        }
        plugins.forEach(JavaPlugin::onDisable);
    }

    /** An online player who holds the permissions it joined with and prints what it gets. */
    private static Player player(String name, List<String> permissions) {
        return new Player() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public UUID getUniqueId() {
                return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public World getWorld() {
                return WORLD;
            }

            @Override
            public Location getLocation() {
                return new Location();
            }

            @Override
            public boolean hasPermission(String node) {
                return permissions.contains(node);
            }

            @Override
            public void sendMessage(String message) {
                System.out.println("[" + name + "] " + message);
            }

            @Override
            public void playSound(Location location, Sound sound, float volume, float pitch) {
                System.out.println("[" + name + "] sound " + sound);
            }
        };
    }
}
