// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment DIG_SPEED = new Enchantment("efficiency", 5);
    public static final Enchantment DAMAGE_ALL = new Enchantment("sharpness", 5);

    private final String name;
    private final int maxLevel;

    private Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
    }

    /**
     * Gives the key, such as efficiency, where Bukkit's getName gives the constant name.
     */
    public String getName() { return name; }
    public int getMaxLevel() { return maxLevel; }
    public int getStartLevel() { return 1; }

    @Override
    public String toString() { return name; }
}
