// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

import standin.Host;

/** Flat ground: solid up to y=63, air above, plus the blocks that are placed. */
public class World {
    private final String name;
    private final Map<String, Material> placed = new HashMap<>();
    private final Map<GameRule<?>, Object> rules = new HashMap<>();
    private final WorldBorder border = new WorldBorder(this);
    private long time;
    private boolean pvp = true;

    public World(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time % 24000; }
    public boolean getPVP() { return pvp; }
    public void setPVP(boolean pvp) { this.pvp = pvp; }
    public WorldBorder getWorldBorder() { return border; }

    public Location getSpawnLocation() {
        // Always (0.5, 64, 0.5) in this stub, where a real server gives the world's own spawn
        // point.
        return new Location(this, 0.5, 64, 0.5);
    }

    @SuppressWarnings("unchecked")
    public <T> T getGameRuleValue(GameRule<T> rule) {
        return rules.containsKey(rule) ? (T) rules.get(rule) : rule.getDefault();
    }

    public <T> boolean setGameRule(GameRule<T> rule, T value) {
        rules.put(rule, value);
        return true;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    /** Used by Block: the placed block, else the flat ground. */
    public Material typeAt(int x, int y, int z) {
        return placed.getOrDefault(x + "," + y + "," + z, y <= 63 ? Material.STONE : Material.AIR);
    }

    /** The stack lands at the location and is shown there. */
    public Item dropItem(Location location, ItemStack item) {
        // Only prints the drop, and the returned Item is not kept in the world, where a real
        // server spawns the item entity there.
        Host.show("[" + name + "] " + item + " dropped at " + location);
        return new Item(location);
    }

    public void place(int x, int y, int z, Material type) {
        placed.put(x + "," + y + "," + z, type);
    }
}
