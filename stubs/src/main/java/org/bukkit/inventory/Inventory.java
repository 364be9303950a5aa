// Stand-in for the Bukkit API's Inventory: a menu's titled row of item slots.
package org.bukkit.inventory;

public class Inventory {

    final String title;
    private final ItemStack[] contents;

    public Inventory(int size, String title) {
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public int getSize() { return contents.length; }

    public ItemStack getItem(int index) { return contents[index]; }

    public void setContents(ItemStack[] items) {
        System.arraycopy(items, 0, contents, 0, items.length);
    }
}
