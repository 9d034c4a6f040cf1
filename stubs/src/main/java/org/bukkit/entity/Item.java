// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** An item stack lying in a world. */
public class Item extends Entity {
    private final ItemStack stack;

    public Item(Location location, ItemStack stack) {
        super(EntityType.DROPPED_ITEM, UUID.randomUUID(), location);
        this.stack = stack.clone();
    }

    public ItemStack getItemStack() { return stack.clone(); }
}
