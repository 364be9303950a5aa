package me.bubbles.votecoins.Commands;

import me.bubbles.votecoins.GUI.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the main menu for the player who runs it. The console has no inventory, so it opens
 * nothing.
 */
public class votecoins implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            new Main(p);
        }
        return true;
    }
}
