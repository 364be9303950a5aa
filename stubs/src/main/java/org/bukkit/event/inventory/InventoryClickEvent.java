// Stand-in for the Bukkit API's InventoryClickEvent: a player clicks one slot of an open menu.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final Player whoClicked;
    private final InventoryView view;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, InventoryView view, int slot) {
        this.whoClicked = whoClicked;
        this.view = view;
        this.slot = slot;
    }

    public Player getWhoClicked() { return whoClicked; }

    public InventoryView getView() { return view; }

    /**
     * Reads only the top inventory in this stub, unlike Bukkit, which finds the clicked slot
     * anywhere in the whole view.
     */
    public ItemStack getCurrentItem() { return view.getTopInventory().getItem(slot); }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
