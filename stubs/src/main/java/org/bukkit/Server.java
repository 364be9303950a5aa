// Stand-in for a Minecraft server: not the real one. It loads one plug-in from its jar (or from a
// classes folder), keeps its commands, listeners and online players, and reads console lines:
//   join NAME | op NAME | as NAME COMMAND [ARGS] | click NAME SLOT | papi NAME TEXT | stop
// and any other line as a console command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File plugins;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = System.out::println;

    // Works in folder: each plug-in's data goes to plugins/<name>/ under it.
    public Server(File folder) {
        plugins = new File(folder, "plugins");
        Bukkit.server = this;
        JavaPlugin placeholderApi = new JavaPlugin();
        placeholderApi.init("PlaceholderAPI", new File(plugins, "PlaceholderAPI"), List.of());
        pluginManager.enablePlugin(placeholderApi);
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public CommandSender getConsoleSender() { return console; }

    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

    // The online player of that name, or else one who is not online, with the UUID the name joins with.
    public OfflinePlayer getOfflinePlayer(String name) {
        Player online = getPlayer(name);
        return online != null ? online : new Player(name);
    }

    public Player getPlayer(UUID id) {
        return players.values().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    // Reads plugin.yml, creates the main class and enables it.
    @SuppressWarnings("unchecked")
    public JavaPlugin load(File jarOrFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jarOrFolder.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) description.getOrDefault("commands", Map.of());
        plugin.init(name, new File(plugins, name), commands.keySet());
        commands.forEach((commandName, properties) -> plugin.getCommand(commandName).setUsage((String) ((Map<String, Object>) properties).get("usage")));
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    // Runs the executor of the line's first word. What it throws is printed; when it answers false,
    // the sender gets the command's usage.
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                try {
                    boolean done = command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
                    if (!done && command.getUsage() != null) {
                        sender.sendMessage(command.getUsage());
                    }
                    return done;
                } catch (RuntimeException e) {
                    e.printStackTrace(System.out);
                    return false;
                }
            }
        }
        console.sendMessage("unknown command: " + commandLine);
        return false;
    }

    // One console line; false for stop.
    public boolean console(String line) {
        String[] words = line.trim().split(" ", 3);
        try {
            switch (words[0]) {
                case "stop":
                    return false;
                case "join":
                    Player joined = new Player(words[1]);
                    players.put(words[1].toLowerCase(), joined);
                    pluginManager.callEvent(new PlayerJoinEvent(joined));
                    break;
                case "op":
                    getPlayer(words[1]).setOp(true);
                    break;
                case "as":
                    dispatchCommand(getPlayer(words[1]), words[2]);
                    break;
                case "click":
                    Player clicker = getPlayer(words[1]);
                    if (clicker.getOpenInventory() == null) {
                        console.sendMessage(words[1] + " has no menu open");
                        break;
                    }
                    InventoryClickEvent click = new InventoryClickEvent(clicker, clicker.getOpenInventory(), Integer.parseInt(words[2]));
                    pluginManager.callEvent(click);
                    console.sendMessage(click.isCancelled() ? "click cancelled" : "click not cancelled");
                    break;
                case "papi":
                    console.sendMessage(PlaceholderAPI.setPlaceholders(getPlayer(words[1]), words[2]));
                    break;
                default:
                    dispatchCommand(console, line.trim());
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
        }
        return true;
    }

    // java -jar stubs.jar VoteCoins.jar: works in the current folder and reads standard input.
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        JavaPlugin plugin = server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.console(line)) {
            // each line is handled by console
        }
        plugin.onDisable();
    }
}
