// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/** An item stack lying in a world. */
public class Item extends Entity {
    public Item(Location location) {
        super(EntityType.DROPPED_ITEM, UUID.randomUUID(), location);
    }
}
