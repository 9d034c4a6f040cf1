// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return world.typeAt(x, y, z); }
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(world, x, y, z); }
}
