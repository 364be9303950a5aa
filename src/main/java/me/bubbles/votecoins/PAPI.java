/*
 * PlaceholderAPI expansion, registered by VoteCoins when that plugin is present, that answers
 * %votecoins_coins% with a player's stored balance.
 */
package me.bubbles.votecoins;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;
import org.jetbrains.annotations.NotNull;

public class PAPI extends PlaceholderExpansion {
    private VoteCoins plugin;
    public PAPI(VoteCoins plugin) {this.plugin = plugin;}

    @Override
    public @NotNull String getIdentifier() {return "votecoins";}

    @Override
    public @NotNull String getAuthor() {return "ExampleAuthor";}

    @Override
    public @NotNull String getVersion() {return "1.0";}

    /**
     * Returning true from persist keeps the expansion registered when PlaceholderAPI reloads.
     */
    @Override
    public boolean persist() {return true;}

    @Override
    public String onRequest(OfflinePlayer p, String params) {
        // The match ignores case, so %votecoins_COINS% works too. Any other parameter yields the
        // text invalid.
        if(params.equalsIgnoreCase("coins")) {
            // Text parsed with no player, as from the console, has no balance to show.
            if(p == null) return "";
            return String.valueOf(VoteData.get().getInt(p.getUniqueId().toString()));
        }

        return "invalid";
    }
}
