// Stand-in for the Bukkit API's Bukkit: its static calls go to the running stand-in Server.
package org.bukkit;

import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }

    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }

    public static Player getPlayer(String name) { return server.getPlayer(name); }

    public static Player getPlayer(UUID id) { return server.getPlayer(id); }

    public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server.dispatchCommand(sender, commandLine); }

    public static CommandSender getConsoleSender() { return server.getConsoleSender(); }

    /**
     * Here the owner is ignored and any size accepted; Bukkit keeps the holder and requires
     * multiples of 9.
     */
    public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }
}
