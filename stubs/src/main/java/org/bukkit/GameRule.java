// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit;

public final class GameRule<T> {
    public static final GameRule<Boolean> NATURAL_REGENERATION = new GameRule<>("naturalRegeneration", true);
    public static final GameRule<Boolean> KEEP_INVENTORY = new GameRule<>("keepInventory", false);

    private final String name;
    private final T standard;

    private GameRule(String name, T standard) {
        this.name = name;
        this.standard = standard;
    }

    public String getName() {
        return name;
    }

    /** The value a new world starts with. */
    T getDefault() {
        return standard;
    }
}
