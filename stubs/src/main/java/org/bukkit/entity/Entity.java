// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final EntityType type;
    private final UUID uuid;
    protected Location location;

    public Entity(EntityType type, UUID uuid, Location location) {
        this.type = type;
        this.uuid = uuid;
        this.location = location;
    }

    public EntityType getType() { return type; }
    public UUID getUniqueId() { return uuid; }
    public String getName() { return type.name(); }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location.clone(); }

    /**
     * Always moves and returns true, with no checks, where Bukkit can refuse and return false.
     */
    public boolean teleport(Location target) {
        location = target.clone();
        return true;
    }

    public boolean teleport(Entity target) {
        return teleport(target.getLocation());
    }
}
