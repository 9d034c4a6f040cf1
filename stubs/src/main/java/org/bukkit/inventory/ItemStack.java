// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public int getMaxStackSize() { return type.getMaxStackSize(); }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    /** A copy of the meta; a player head's is a SkullMeta. */
    public ItemMeta getItemMeta() {
        // Never null, and only heads get a subtype; Bukkit gives null for air and other meta types
        // for many materials.
        ItemMeta copy = type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
        if (meta != null) {
            copy.copyFrom(meta);
        }
        return copy;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        // Always true; Bukkit refuses meta that does not fit the material.
        return true;
    }

    /** Same material and the same meta; the amount does not count. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && hasItemMeta() == other.hasItemMeta()
                && (!hasItemMeta() || meta.equals(other.meta));
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount);
    }

    @Override
    public String toString() {
        return type + " x" + amount + (hasItemMeta() ? meta.toString() : "");
    }
}
