/*
 * Builds a one-row vote shop menu whose nine entries come entirely from the plugin configuration,
 * then opens it for the given player. For each slot number N from 1 to 9, it makes a paper item,
 * names it from slots.N.name, gives it one lore line from slots.N.description, and places it at
 * inventory index N-1. All items share the same material, so only the configured text tells them
 * apart. Both strings pass through '&' colour-code translation, so config authors write codes like
 * &c.
 */
package me.bubbles.votecoins.GUI;

import java.util.ArrayList;

import me.bubbles.votecoins.VoteCoins;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Shop {

    public Shop(Player p) {

        // The plugin is reached through the static VoteCoins.instance field, which must already be
        // set, since every config lookup below goes through it.
        VoteCoins instance = VoteCoins.instance;

        // Nine slots give one row, matching the nine paper items built below.
        Inventory GUI = Bukkit.createInventory(p, 9, ChatColor.translateAlternateColorCodes('&', "&8[&c&lVOTE SHOP&8]"));

        //items
        ItemStack value1 = new ItemStack(Material.PAPER);
        ItemStack value2 = new ItemStack(Material.PAPER);
        ItemStack value3 = new ItemStack(Material.PAPER);
        ItemStack value4 = new ItemStack(Material.PAPER);
        ItemStack value5 = new ItemStack(Material.PAPER);
        ItemStack value6 = new ItemStack(Material.PAPER);
        ItemStack value7 = new ItemStack(Material.PAPER);
        ItemStack value8 = new ItemStack(Material.PAPER);
        ItemStack value9 = new ItemStack(Material.PAPER);


        ArrayList<String> value1_lore = new ArrayList<String>();
        ArrayList<String> value2_lore = new ArrayList<String>();
        ArrayList<String> value3_lore = new ArrayList<String>();
        ArrayList<String> value4_lore = new ArrayList<String>();
        ArrayList<String> value5_lore = new ArrayList<String>();
        ArrayList<String> value6_lore = new ArrayList<String>();
        ArrayList<String> value7_lore = new ArrayList<String>();
        ArrayList<String> value8_lore = new ArrayList<String>();
        ArrayList<String> value9_lore = new ArrayList<String>();

        //meta

        ItemMeta value1_meta = value1.getItemMeta();
        ItemMeta value2_meta = value2.getItemMeta();
        ItemMeta value3_meta = value3.getItemMeta();
        ItemMeta value4_meta = value4.getItemMeta();
        ItemMeta value5_meta = value5.getItemMeta();
        ItemMeta value6_meta = value6.getItemMeta();
        ItemMeta value7_meta = value7.getItemMeta();
        ItemMeta value8_meta = value8.getItemMeta();
        ItemMeta value9_meta = value9.getItemMeta();


        // Slot numbering in the config starts at 1, so slots.1.name labels the item that ends up
        // at inventory index 0. Each of slots.1 to slots.9 is expected to define a name.
        value1_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.1.name")));
        value2_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.2.name")));
        value3_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.3.name")));
        value4_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.4.name")));
        value5_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.5.name")));
        value6_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.6.name")));
        value7_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.7.name")));
        value8_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.8.name")));
        value9_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.9.name")));



        //lore

        value1_lore.add(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.1.description")));
        // Each description becomes exactly one lore line; a value such as "&7Costs 5 coins" shows
        // as a single gray line under the item name.
        value2_lore.add(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.2.description")));
        value3_lore.add(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("slots.3.description")));
        value4_lore.add(ChatColor.translateAlternateColorCodes('&',  instance.getConfig().getString("slots.4.description")));
        value5_lore.add(ChatColor.translateAlternateColorCodes('&',  instance.getConfig().getString("slots.5.description")));
        value6_lore.add(ChatColor.translateAlternateColorCodes('&',  instance.getConfig().getString("slots.6.description")));
        value7_lore.add(ChatColor.translateAlternateColorCodes('&',  instance.getConfig().getString("slots.7.description")));
        value8_lore.add(ChatColor.translateAlternateColorCodes('&',  instance.getConfig().getString("slots.8.description")));
        value9_lore.add(ChatColor.translateAlternateColorCodes('&',  instance.getConfig().getString("slots.9.description")));

        //final

        value1_meta.setLore(value1_lore);
        value2_meta.setLore(value2_lore);
        value3_meta.setLore(value3_lore);
        value4_meta.setLore(value4_lore);
        value5_meta.setLore(value5_lore);
        value6_meta.setLore(value6_lore);
        value7_meta.setLore(value7_lore);
        value8_meta.setLore(value8_lore);
        value9_meta.setLore(value9_lore);

        // getItemMeta hands out a copy, so the names and lore set above reach each item only when
        // setItemMeta writes them back.
        value1.setItemMeta(value1_meta);
        value2.setItemMeta(value2_meta);
        value3.setItemMeta(value3_meta);
        value4.setItemMeta(value4_meta);
        value5.setItemMeta(value5_meta);
        value6.setItemMeta(value6_meta);
        value7.setItemMeta(value7_meta);
        value8.setItemMeta(value8_meta);
        value9.setItemMeta(value9_meta);

        // Array order fixes the layout, with value1 at index 0 through value9 at index 8; for
        // example, slots.5 lands in the middle of the row.
        ItemStack[] menu_items = {value1, value2, value3, value4, value5, value6, value7, value8, value9};
        GUI.setContents(menu_items);

        // Opening happens inside the constructor, so creating a Shop is enough to show it. The
        // config is reread on every construction, so changes to the loaded config appear the next
        // time the menu opens.
        p.openInventory(GUI);


    }
}
