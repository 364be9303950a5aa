package me.bubbles.votecoins.Commands;

import me.bubbles.votecoins.GUI.Shop;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the vote shop for the player who runs it, also when the main menu's "VOTE SHOP" item
 * dispatches it. The console has no inventory, so it opens nothing.
 */
public class voteshop implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            new Shop(p);
        }
        return true;
    }
}
