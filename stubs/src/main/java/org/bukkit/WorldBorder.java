// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit;

public class WorldBorder {
    private final World world;
    private double centerX, centerZ;
    private double size = 59999968;

    WorldBorder(World world) {
        this.world = world;
    }

    public void setCenter(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    public Location getCenter() {
        return new Location(world, centerX, 0, centerZ);
    }

    public double getSize() {
        return size;
    }

    public void setSize(double newSize) {
        size = newSize;
    }

    /** The stand-in moves the border at once instead of over the given seconds. */
    public void setSize(double newSize, long seconds) {
        size = newSize;
    }
}
