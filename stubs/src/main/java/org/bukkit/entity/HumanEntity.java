// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();
    private GameMode gameMode = GameMode.SURVIVAL;
    private int foodLevel = 20;
    protected InventoryView openView;

    public HumanEntity(EntityType type, UUID uuid, Location location) {
        super(type, uuid, location);
    }

    public PlayerInventory getInventory() { return inventory; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode mode) { gameMode = mode; }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int value) { foodLevel = value; }

    public InventoryView openInventory(Inventory top) {
        openView = new InventoryView(this, top);
        return openView;
    }

    /** The open view; with no other inventory open, the player's own. */
    public InventoryView getOpenInventory() {
        // With nothing open, the top here is the player inventory itself, where Bukkit uses the
        // player's 2x2 crafting grid.
        return openView != null ? openView : new InventoryView(this, inventory);
    }

    public void closeInventory() {
        openView = null;
    }
}
