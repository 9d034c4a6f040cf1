// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
    private final HumanEntity player;
    private final Inventory top;

    public InventoryView(HumanEntity player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    public HumanEntity getPlayer() { return player; }
    public Inventory getTopInventory() { return top; }
    public Inventory getBottomInventory() { return player.getInventory(); }
    /** Raw slots past the top inventory's size are the bottom inventory's, from 0. */
    public Inventory getInventory(int rawSlot) { return rawSlot < top.getSize() ? top : getBottomInventory(); }
    /**
     * Bottom slots map straight from 0; Bukkit's convertSlot reorders the player inventory's
     * hotbar rows.
     */
    public int convertSlot(int rawSlot) { return rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize(); }
    public String getTitle() { return top.getTitle(); }
}
