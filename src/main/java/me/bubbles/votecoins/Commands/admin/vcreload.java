/*
 * Rereads config.yml and data.yml through VoteCoins.instance and VoteData. Console and permitted
 * players trigger the same steps, but only players get a reply.
 */
package me.bubbles.votecoins.Commands.admin;

import me.bubbles.votecoins.VoteCoins;
import me.bubbles.votecoins.VoteData;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Rereads config.yml and stored data. Players need votecoins.reload, but the console needs no
 * permission.
 */
public class vcreload implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("votecoins.reload")) {

                VoteCoins.instance.getConfig().options().copyDefaults();
                // saveDefaultConfig writes the bundled config.yml only if none exists, so
                // reloadConfig next reads a file even after it was deleted.
                VoteCoins.instance.saveDefaultConfig();
                VoteCoins.instance.reloadConfig();

                // Rereading data.yml replaces the in-memory balances, so any change not yet
                // written by VoteData.save is lost.
                VoteData.reload();

                p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&aVoteShop Reloaded\n&aCreated by ExampleAuthor"));
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cInvalid Permissions."));
            }
        } else {
            VoteCoins.instance.getConfig().options().copyDefaults();
            VoteCoins.instance.saveDefaultConfig();
            VoteCoins.instance.reloadConfig();

            VoteData.reload();

        }


        return true;
    }
}
