/*
 * Builds a one-row chest menu for a single player and opens it straight from the constructor.
 * Three labelled items show the player's vote coin balance, the vote shop and /vote, with a gray
 * glass filler in the other six slots. The title and every label pass through '&' colour-code
 * translation.
 */
package me.bubbles.votecoins.GUI;

import java.util.ArrayList;

import me.bubbles.votecoins.VoteData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Main {

    public Main(Player p) {

        // Nine slots make a single row, indexes 0 to 8, which matches the nine-entry array set as
        // the contents below.
        Inventory GUI = Bukkit.createInventory(p, 9, ChatColor.translateAlternateColorCodes('&', "&8[&c&lVOTE COINS&8]"));

        ItemStack background = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta background_meta = background.getItemMeta();
        background_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&7&lVote Coins GUI"));
        background.setItemMeta(background_meta);

        ItemStack balance = new ItemStack(Material.MAGMA_CREAM);
        ItemStack shop = new ItemStack(Material.PAPER);
        ItemStack vote = new ItemStack(Material.STICK);

        ArrayList<String> balance_lore = new ArrayList<String>();
        ArrayList<String> shop_lore = new ArrayList<String>();
        ArrayList<String> vote_lore = new ArrayList<String>();

        ItemMeta balance_meta = balance.getItemMeta();
        ItemMeta shop_meta = shop.getItemMeta();
        ItemMeta vote_meta = vote.getItemMeta();

        // The balance is read once, at build time, as the int stored in VoteData under the
        // player's UUID string, so the name stays fixed while the menu is open.
        balance_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&lBALANCE: &7&l" + VoteData.get().getInt(p.getUniqueId().toString())));
        shop_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&lVOTE SHOP"));
        vote_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&l/VOTE"));

        balance_lore.add(ChatColor.translateAlternateColorCodes('&', "&7Displays your balance."));
        shop_lore.add(ChatColor.translateAlternateColorCodes('&', "&7Takes you to the vote shop."));
        vote_lore.add(ChatColor.translateAlternateColorCodes('&', "&7Runs /vote."));

        balance_meta.setLore(balance_lore);
        shop_meta.setLore(shop_lore);
        vote_meta.setLore(vote_lore);

        balance.setItemMeta(balance_meta);
        shop.setItemMeta(shop_meta);
        vote.setItemMeta(vote_meta);

        // The layout puts the balance at index 1, the shop at 4 and /vote at 7, with filler in
        // every other slot.
        ItemStack[] menu_items = {background, balance, background, background, shop, background, background, vote, background};
        GUI.setContents(menu_items);

        p.openInventory(GUI);


    }
}
