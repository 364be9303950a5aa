// Stand-in for the Bukkit API's Material: the item types that the plug-in's menus use.
package org.bukkit;

public enum Material {
    GRAY_STAINED_GLASS_PANE, MAGMA_CREAM, PAPER, STICK
}
