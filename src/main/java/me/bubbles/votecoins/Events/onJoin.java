/*
 * Gives each joining player who has no stored balance an entry of 0 in data.yml.
 */
package me.bubbles.votecoins.Events;

import me.bubbles.votecoins.VoteData;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoin implements Listener {
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        if(!VoteData.get().isSet(e.getPlayer().getUniqueId().toString())) {
            VoteData.get().options().copyDefaults(true);
            // With copyDefaults on, save writes this default into the file as a real entry.
            VoteData.get().addDefault(e.getPlayer().getUniqueId().toString(), 0);
            VoteData.save();
        }
    }
}
