/*
 * Handles clicks in the plugin's two chest menus, which it tells apart by their colored titles.
 * Both menus cancel every click, so items stay put. In the main menu, two buttons run the voteshop
 * or vote command as the player. In the shop, the clicked item's display name is matched against
 * slots.1 to slots.9 in config.yml. If the clicker's balance in VoteData covers that slot's cost,
 * the cost is deducted, the slot's commands run from the console and an optional message is sent;
 * otherwise notAffordableMsg is sent.
 */
package me.bubbles.votecoins.Events;

import java.util.Objects;

import me.bubbles.votecoins.VoteCoins;
import me.bubbles.votecoins.VoteData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class onClick implements Listener {

    /**
     * Registered in VoteCoins.onEnable, it sees every inventory click on the server and ignores
     * any view whose title matches neither menu.
     */
    @EventHandler
    public void onInventory(InventoryClickEvent e) {
        // The clicker is found again as an online Player by UUID. p is the sender for menu
        // commands, and its UUID string is the balance key in data.yml.
        Player p = Bukkit.getPlayer(e.getWhoClicked().getUniqueId());
        if (e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', "&8[&c&lVOTE COINS&8]"))) {
            // Cancelling comes before the empty-slot check, so clicks on empty slots and on the
            // player's own inventory below are blocked as well.
            e.setCancelled(true);

            // empty slots have no item to match
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) {
                // Returning ends the whole handler. The shop block below could not apply anyway,
                // since the title already matched the main menu.
                return;
            }

            // Both buttons are recognised only by their display name, so the items this menu shows
            // must carry exactly these translated names.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', "&c&lVOTE SHOP"))) {
                // The menu closes first, then voteshop runs as the player, so any permission it
                // checks is the player's.
                e.getWhoClicked().closeInventory();
                Bukkit.dispatchCommand(p, "voteshop");
            }

            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', "&c&l/VOTE"))) {
                // Here the order is reversed: vote runs as the player while the menu is still
                // open, and the close follows.
                Bukkit.dispatchCommand(p, "vote");
                p.closeInventory();
            }
        }


        // This is a separate if, not an else. The two titles differ, so at most one block handles
        // a click.
        if (e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', "&8[&c&lVOTE SHOP&8]"))) {

            // Every click in the shop is cancelled, whether or not it buys anything.
            e.setCancelled(true);

            // empty slots have no item to match
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) {
                // Returning here means nothing is bought and no message is sent.
                return;
            }

            // Slots are tried in order from 1 to 9, and only the first whose translated
            // slots.N.name equals the display name is used, so two slots with the same name always
            // resolve to the lower number. Objects.requireNonNull throws if a slot's name is
            // missing from config.yml, which ends the handler at that test after the click was
            // cancelled.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(VoteCoins.instance.getConfig().getString("slots.1.name"))))) {
                // The balance for an unknown UUID reads as 0, and the test is inclusive, so a
                // balance of 10 buys a cost-10 item and a balance of 9 does not.
                if (VoteData.get().getInt(p.getUniqueId().toString()) >= VoteCoins.instance.getConfig().getInt("slots.1.cost")) {
                    // The balance is read again and the cost subtracted, e.g. 12 - 10 stores 2.
                    // The change is made in memory only, and this handler does not call
                    // VoteData.save, so data.yml gets it on the next save made elsewhere, such as
                    // by vcadd or a first join.
                    VoteData.get().set(p.getUniqueId().toString(), (VoteData.get().getInt(p.getUniqueId().toString()) - VoteCoins.instance.getConfig().getInt("slots.1.cost")));
                    // An empty commands list runs nothing, but the cost has already been taken.
                    for (int i = 0; i < VoteCoins.instance.getConfig().getList("slots.1.commands").size(); i++) {
                        // Each command runs as the console, so it is not limited by the clicker's
                        // permissions. %name% becomes the clicker's name, e.g. give %name% diamond
                        // 1 for Player1 becomes give Player1 diamond 1.
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), VoteCoins.instance.getConfig().getStringList("slots.1.commands").get(i).replace("%name%", e.getWhoClicked().getName()));
                    }

                    // The message is optional: a slot without slots.1.message sends nothing after
                    // a purchase.
                    if (VoteCoins.instance.getConfig().isSet("slots.1.message")) {
                        // Colors in the message use & codes, translated the same way as the names.
                        e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', VoteCoins.instance.getConfig().getString("slots.1.message")));
                    }
                } else {
                    // Nothing changes on a failed purchase. %cost% in notAffordableMsg is filled
                    // with the slot's cost, so &cYou need %cost% coins with a cost of 10 reads You
                    // need 10 coins in red.
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            VoteCoins.instance.getConfig().getString("notAffordableMsg").replace("%cost%", String.valueOf(VoteCoins.instance.getConfig().getInt("slots.1.cost")))));
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(VoteCoins.instance.getConfig().getString("slots.2.name"))))) {
                // Slots 2 to 9 repeat slot 1's steps exactly with their own slots.N keys, so a
                // change to the purchase flow has to be made in all nine branches.
                if (VoteData.get().getInt(p.getUniqueId().toString()) >= VoteCoins.instance.getConfig().getInt("slots.2.cost")) {
                    // This is the same deduction as for slot 1, held in memory until a later save.
                    VoteData.get().set(p.getUniqueId().toString(), (VoteData.get().getInt(p.getUniqueId().toString()) - VoteCoins.instance.getConfig().getInt("slots.2.cost")));
                    for (int i = 0; i < VoteCoins.instance.getConfig().getList("slots.2.commands").size(); i++) {
                        // slots.2.commands run from the console with %name% replaced, as for slot
                        // 1.
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), VoteCoins.instance.getConfig().getStringList("slots.2.commands").get(i).replace("%name%", e.getWhoClicked().getName()));
                    }

                    if (VoteCoins.instance.getConfig().isSet("slots.2.message")) {
                        e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', VoteCoins.instance.getConfig().getString("slots.2.message")));
                    }
                } else {
                    // The failure message uses slots.2.cost for %cost%.
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            VoteCoins.instance.getConfig().getString("notAffordableMsg").replace("%cost%", String.valueOf(VoteCoins.instance.getConfig().getInt("slots.2.cost")))));
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(VoteCoins.instance.getConfig().getString("slots.3.name"))))) {
                // Slot 3 is reached only when neither slot 1's nor slot 2's name matched.
                if (VoteData.get().getInt(p.getUniqueId().toString()) >= VoteCoins.instance.getConfig().getInt("slots.3.cost")) {
                    VoteData.get().set(p.getUniqueId().toString(), (VoteData.get().getInt(p.getUniqueId().toString()) - VoteCoins.instance.getConfig().getInt("slots.3.cost")));
                    for (int i = 0; i < VoteCoins.instance.getConfig().getList("slots.3.commands").size(); i++) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), VoteCoins.instance.getConfig().getStringList("slots.3.commands").get(i).replace("%name%", e.getWhoClicked().getName()));
                    }

                    if (VoteCoins.instance.getConfig().isSet("slots.3.message")) {
                        e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', VoteCoins.instance.getConfig().getString("slots.3.message")));
                    }
                } else {
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            VoteCoins.instance.getConfig().getString("notAffordableMsg").replace("%cost%", String.valueOf(VoteCoins.instance.getConfig().getInt("slots.3.cost")))));
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(VoteCoins.instance.getConfig().getString("slots.4.name"))))) {
                // Slot 4 check. An absent slots.4.cost reads as 0, which any balance of 0 or more
                // passes.
                if (VoteData.get().getInt(p.getUniqueId().toString()) >= VoteCoins.instance.getConfig().getInt("slots.4.cost")) {
                    VoteData.get().set(p.getUniqueId().toString(), (VoteData.get().getInt(p.getUniqueId().toString()) - VoteCoins.instance.getConfig().getInt("slots.4.cost")));
                    for (int i = 0; i < VoteCoins.instance.getConfig().getList("slots.4.commands").size(); i++) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), VoteCoins.instance.getConfig().getStringList("slots.4.commands").get(i).replace("%name%", e.getWhoClicked().getName()));
                    }

                    if (VoteCoins.instance.getConfig().isSet("slots.4.message")) {
                        e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', VoteCoins.instance.getConfig().getString("slots.4.message")));
                    }
                } else {
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            VoteCoins.instance.getConfig().getString("notAffordableMsg").replace("%cost%", String.valueOf(VoteCoins.instance.getConfig().getInt("slots.4.cost")))));
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(VoteCoins.instance.getConfig().getString("slots.5.name"))))) {
                // Slot 5 uses the same inclusive balance test, against slots.5.cost.
                if (VoteData.get().getInt(p.getUniqueId().toString()) >= VoteCoins.instance.getConfig().getInt("slots.5.cost")) {
                    VoteData.get().set(p.getUniqueId().toString(), (VoteData.get().getInt(p.getUniqueId().toString()) - VoteCoins.instance.getConfig().getInt("slots.5.cost")));
                    for (int i = 0; i < VoteCoins.instance.getConfig().getList("slots.5.commands").size(); i++) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), VoteCoins.instance.getConfig().getStringList("slots.5.commands").get(i).replace("%name%", e.getWhoClicked().getName()));
                    }

                    if (VoteCoins.instance.getConfig().isSet("slots.5.message")) {
                        e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', VoteCoins.instance.getConfig().getString("slots.5.message")));
                    }
                } else {
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            VoteCoins.instance.getConfig().getString("notAffordableMsg").replace("%cost%", String.valueOf(VoteCoins.instance.getConfig().getInt("slots.5.cost")))));
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(VoteCoins.instance.getConfig().getString("slots.6.name"))))) {
                // Slot 6 check. A name missing here throws only for clicks that got past slots 1
                // to 5 without a match.
                if (VoteData.get().getInt(p.getUniqueId().toString()) >= VoteCoins.instance.getConfig().getInt("slots.6.cost")) {
                    VoteData.get().set(p.getUniqueId().toString(), (VoteData.get().getInt(p.getUniqueId().toString()) - VoteCoins.instance.getConfig().getInt("slots.6.cost")));
                    for (int i = 0; i < VoteCoins.instance.getConfig().getList("slots.6.commands").size(); i++) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), VoteCoins.instance.getConfig().getStringList("slots.6.commands").get(i).replace("%name%", e.getWhoClicked().getName()));
                    }

                    if (VoteCoins.instance.getConfig().isSet("slots.6.message")) {
                        e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', VoteCoins.instance.getConfig().getString("slots.6.message")));
                    }
                } else {
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            VoteCoins.instance.getConfig().getString("notAffordableMsg").replace("%cost%", String.valueOf(VoteCoins.instance.getConfig().getInt("slots.6.cost")))));
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(VoteCoins.instance.getConfig().getString("slots.7.name"))))) {
                // Slot 7 keeps the same order: deduct, run the commands, then send the optional
                // message.
                if (VoteData.get().getInt(p.getUniqueId().toString()) >= VoteCoins.instance.getConfig().getInt("slots.7.cost")) {
                    VoteData.get().set(p.getUniqueId().toString(), (VoteData.get().getInt(p.getUniqueId().toString()) - VoteCoins.instance.getConfig().getInt("slots.7.cost")));
                    for (int i = 0; i < VoteCoins.instance.getConfig().getList("slots.7.commands").size(); i++) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), VoteCoins.instance.getConfig().getStringList("slots.7.commands").get(i).replace("%name%", e.getWhoClicked().getName()));
                    }

                    if (VoteCoins.instance.getConfig().isSet("slots.7.message")) {
                        e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', VoteCoins.instance.getConfig().getString("slots.7.message")));
                    }
                } else {
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            VoteCoins.instance.getConfig().getString("notAffordableMsg").replace("%cost%", String.valueOf(VoteCoins.instance.getConfig().getInt("slots.7.cost")))));
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(VoteCoins.instance.getConfig().getString("slots.8.name"))))) {
                // Slot 8 check, the same as the others but with slots.8 keys.
                if (VoteData.get().getInt(p.getUniqueId().toString()) >= VoteCoins.instance.getConfig().getInt("slots.8.cost")) {
                    VoteData.get().set(p.getUniqueId().toString(), (VoteData.get().getInt(p.getUniqueId().toString()) - VoteCoins.instance.getConfig().getInt("slots.8.cost")));
                    for (int i = 0; i < VoteCoins.instance.getConfig().getList("slots.8.commands").size(); i++) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), VoteCoins.instance.getConfig().getStringList("slots.8.commands").get(i).replace("%name%", e.getWhoClicked().getName()));
                    }

                    if (VoteCoins.instance.getConfig().isSet("slots.8.message")) {
                        e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', VoteCoins.instance.getConfig().getString("slots.8.message")));
                    }
                } else {
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            VoteCoins.instance.getConfig().getString("notAffordableMsg").replace("%cost%", String.valueOf(VoteCoins.instance.getConfig().getInt("slots.8.cost")))));
                }
            } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(VoteCoins.instance.getConfig().getString("slots.9.name"))))) {
                // Slot 9 is the last. An item whose name matches none of the nine does nothing
                // beyond the cancelled click.
                if (VoteData.get().getInt(p.getUniqueId().toString()) >= VoteCoins.instance.getConfig().getInt("slots.9.cost")) {
                    VoteData.get().set(p.getUniqueId().toString(), (VoteData.get().getInt(p.getUniqueId().toString()) - VoteCoins.instance.getConfig().getInt("slots.9.cost")));
                    for (int i = 0; i < VoteCoins.instance.getConfig().getList("slots.9.commands").size(); i++) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), VoteCoins.instance.getConfig().getStringList("slots.9.commands").get(i).replace("%name%", e.getWhoClicked().getName()));
                    }

                    if (VoteCoins.instance.getConfig().isSet("slots.9.message")) {
                        e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', VoteCoins.instance.getConfig().getString("slots.9.message")));
                    }
                } else {
                    // Failure path for slot 9, quoting slots.9.cost in notAffordableMsg.
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            VoteCoins.instance.getConfig().getString("notAffordableMsg").replace("%cost%", String.valueOf(VoteCoins.instance.getConfig().getInt("slots.9.cost")))));
                }
            }
        }
    }
}
