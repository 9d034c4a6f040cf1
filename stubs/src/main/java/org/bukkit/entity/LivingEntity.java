// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.FluidCollisionMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.util.RayTraceResult;

public class LivingEntity extends Entity {
    protected double health = 20;
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);

    public LivingEntity(EntityType type, UUID uuid, Location location) {
        super(type, uuid, location);
        attributes.put(Attribute.GENERIC_ATTACK_SPEED, new AttributeInstance(Attribute.GENERIC_ATTACK_SPEED, 4));
    }

    public double getHealth() { return health; }

    public void setHealth(double health) {
        // The upper bound is fixed at 20 here, where Bukkit checks against the entity's max
        // health.
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20, but was " + health);
        }
        this.health = health;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }

    public Location getEyeLocation() {
        Location eye = getLocation();
        return new Location(eye.getWorld(), eye.getX(), eye.getY() + 1.62, eye.getZ(), eye.getYaw(), eye.getPitch());
    }

    /** Ignores fluids. */
    public RayTraceResult rayTraceBlocks(double maxDistance) {
        return rayTraceBlocks(maxDistance, FluidCollisionMode.NEVER);
    }

    /** Steps along the look direction; returns the first block that is not air (nor lava with NEVER), or null. */
    public RayTraceResult rayTraceBlocks(double maxDistance, FluidCollisionMode fluids) {
        Location eye = getEyeLocation();
        double yaw = Math.toRadians(eye.getYaw()), pitch = Math.toRadians(eye.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        for (double d = 0; d <= maxDistance; d += 0.05) {
            Block block = new Location(eye.getWorld(), eye.getX() + dx * d, eye.getY() + dy * d, eye.getZ() + dz * d).getBlock();
            // Only air and, unless ALWAYS, lava let the ray pass, so water stops it even with
            // NEVER, where Bukkit's NEVER ignores all fluids.
            if (block.getType() != Material.AIR && (fluids == FluidCollisionMode.ALWAYS || block.getType() != Material.LAVA)) {
                return new RayTraceResult(block);
            }
        }
        return null;
    }
}
