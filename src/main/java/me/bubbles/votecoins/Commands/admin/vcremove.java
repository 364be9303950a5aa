package me.bubbles.votecoins.Commands.admin;

import me.bubbles.votecoins.VoteData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Console-only. Subtracts args[1] from the named player's balance with no lower bound, so a
 * balance of 3 minus 5 stores -2.
 */
public class vcremove implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cInvalid Permissions"));
        } else if(args.length < 2 || !args[1].matches("-?\\d+")) {
            // False makes the server send the usage that plugin.yml gives.
            return false;
        } else {
            int og = VoteData.get().getInt(Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString());
            int argAmount = Integer.parseInt(args[1]);
            VoteData.get().set(Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString(), og-argAmount);
            // The new balance is written to data.yml right away.
            VoteData.save();
        }
        return true;
    }
}
