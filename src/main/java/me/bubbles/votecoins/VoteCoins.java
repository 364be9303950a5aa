package me.bubbles.votecoins;

import java.util.logging.Logger;

import me.bubbles.votecoins.Commands.admin.vcadd;
import me.bubbles.votecoins.Commands.admin.vcreload;
import me.bubbles.votecoins.Commands.admin.vcremove;
import me.bubbles.votecoins.Commands.admin.vcset;
import me.bubbles.votecoins.Commands.votecoins;
import me.bubbles.votecoins.Commands.voteshop;
import me.bubbles.votecoins.Events.onClick;
import me.bubbles.votecoins.Events.onJoin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class VoteCoins extends JavaPlugin {

    public static Logger log;

    public static VoteCoins instance;

    @Override
    public void onEnable() {
        log = Bukkit.getLogger();
        instance = this;

        // PAPI extends a PlaceholderAPI class, so it is only created and registered when that
        // plugin is loaded.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            new PAPI(this).register();
        }

        // saveDefaultConfig writes the bundled config.yml only when none exists yet. It runs before
        // the first getConfig, which loads the file once, so that a first start reads the shop's
        // slots from the file too and isSet finds each message.
        saveDefaultConfig();
        getConfig().options().copyDefaults();

        // VoteData must be set up before the listeners and commands are registered, because they
        // all read VoteData.get().
        VoteData.setup();
        VoteData.get().options().copyDefaults(true);
        VoteData.save();

        getServer().getPluginManager().registerEvents(new onClick(), this);
        getServer().getPluginManager().registerEvents(new onJoin(), this);

        // getCommand returns null for any name not declared in plugin.yml, so each of these must
        // be listed there.
        getCommand("votecoins").setExecutor(new votecoins());
        getCommand("vcadd").setExecutor(new vcadd());
        getCommand("vcremove").setExecutor(new vcremove());
        getCommand("vcset").setExecutor(new vcset());
        getCommand("vcreload").setExecutor(new vcreload());
        getCommand("voteshop").setExecutor(new voteshop());
    }
    @Override
    public void onDisable() {
    }

    public VoteCoins getInstance() {return instance;}

}
