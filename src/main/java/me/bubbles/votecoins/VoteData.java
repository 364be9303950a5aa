/*
 * Holds player balances in data.yml, keyed by UUID string with int values. setup must run before
 * get, save or reload, because those use the static file and playerdata that setup assigns.
 */
package me.bubbles.votecoins;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class VoteData {

    private static File file;
    private static FileConfiguration playerdata;

    public static void setup() {
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("VoteCoins").getDataFolder(), "data.yml");

        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // On failure the trace is printed and setup continues; loading a file that does
                // not exist gives an empty config.
                e.printStackTrace();
            }
        }
        playerdata = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() { return playerdata; }
    public static void save() {
        try {
            playerdata.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void reload() { playerdata = YamlConfiguration.loadConfiguration(file);}
}
