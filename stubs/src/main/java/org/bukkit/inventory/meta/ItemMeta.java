// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

/**
 * A class here; in Bukkit, ItemMeta is an interface obtained from an ItemStack or the item
 * factory.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

    public String getDisplayName() { return displayName == null ? "" : displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public boolean hasLore() { return lore != null && !lore.isEmpty(); }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
    public int getEnchantLevel(Enchantment ench) { return enchants.getOrDefault(ench, 0); }

    /** Past the enchantment's normal levels only when told to ignore them. */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) {
            return false;
        }
        enchants.put(ench, level);
        return true;
    }

    /** Used by ItemStack: true when nothing is set. */
    public boolean isEmpty() {
        return displayName == null && !hasLore() && enchants.isEmpty();
    }

    /** Used by ItemStack: takes over every common field of another meta. */
    public void copyFrom(ItemMeta other) {
        displayName = other.displayName;
        setLore(other.lore);
        enchants = new LinkedHashMap<>(other.enchants);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.copyFrom(this);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName)
                && Objects.equals(lore, ((ItemMeta) other).lore) && enchants.equals(((ItemMeta) other).enchants);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, enchants);
    }

    @Override
    public String toString() {
        return (displayName == null ? "" : " \"" + displayName + "\"") + (hasLore() ? " " + String.join(" | ", lore) : "")
                + (enchants.isEmpty() ? "" : " " + enchants);
    }
}
