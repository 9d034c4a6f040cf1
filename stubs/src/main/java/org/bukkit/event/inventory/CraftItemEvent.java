// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/** Taking the result (slot 0) out of a crafting inventory. */
public class CraftItemEvent extends InventoryClickEvent {
    public CraftItemEvent(InventoryView view) {
        super(view, 0, ClickType.LEFT);
    }
}
