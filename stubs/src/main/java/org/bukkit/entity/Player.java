// Stand-in for the Bukkit API's Player: an online player of an offline-mode server. What the player
// is sent or shown is printed to standard output.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender, OfflinePlayer {

    private final String name;
    private final UUID uniqueId;
    private boolean op;
    private InventoryView openInventory;

    public Player(String name) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() { return name; }

    @Override
    public UUID getUniqueId() { return uniqueId; }

    public void setOp(boolean value) { op = value; }

    // An operator has every permission; no one else has any.
    public boolean hasPermission(String permission) { return op; }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        System.out.println("[" + name + " opens " + openInventory.getTitle() + "]");
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            if (item != null) {
                System.out.println("  " + i + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
            }
        }
        return openInventory;
    }

    /**
     * Null when no menu is open in this stub; Bukkit returns the player's own inventory view
     * instead.
     */
    public InventoryView getOpenInventory() { return openInventory; }

    /**
     * No close event is fired here, unlike Bukkit.
     */
    public void closeInventory() {
        if (openInventory != null) {
            System.out.println("[" + name + " closes " + openInventory.getTitle() + "]");
            openInventory = null;
        }
    }
}
