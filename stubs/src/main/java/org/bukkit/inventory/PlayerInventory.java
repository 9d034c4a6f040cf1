// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(36, "Inventory");
    }
}
