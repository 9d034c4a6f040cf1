// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.inventory;

import java.util.HashMap;

/** Slots that hold real stacks; adding fills similar stacks first, then empty slots. */
public class Inventory {
    private final ItemStack[] slots;
    private final String title;

    /**
     * A concrete class here; in Bukkit, Inventory is an interface and inventories come from
     * Server.createInventory.
     */
    public Inventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return slots.length; }
    public String getTitle() { return title; }
    public ItemStack getItem(int index) { return slots[index]; }

    public void setItem(int index, ItemStack item) {
        slots[index] = item == null ? null : item.clone();
    }

    public void clear() {
        java.util.Arrays.fill(slots, null);
    }

    /**
     * A null item throws NullPointerException here; Bukkit rejects it with
     * IllegalArgumentException.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            int left = items[n].getAmount();
            int max = items[n].getMaxStackSize();
            for (int pass = 0; pass < 2 && left > 0; pass++) {
                for (int s = 0; s < slots.length && left > 0; s++) {
                    if (pass == 0 && slots[s] != null && slots[s].isSimilar(items[n]) && slots[s].getAmount() < max) {
                        int put = Math.min(left, max - slots[s].getAmount());
                        slots[s].setAmount(slots[s].getAmount() + put);
                        left -= put;
                    } else if (pass == 1 && slots[s] == null) {
                        slots[s] = items[n].clone();
                        slots[s].setAmount(Math.min(left, max));
                        left -= slots[s].getAmount();
                    }
                }
            }
            if (left > 0) {
                ItemStack rest = items[n].clone();
                rest.setAmount(left);
                leftover.put(n, rest);
            }
        }
        return leftover;
    }

    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            int left = items[n].getAmount();
            for (int s = 0; s < slots.length && left > 0; s++) {
                if (slots[s] != null && slots[s].isSimilar(items[n])) {
                    int take = Math.min(left, slots[s].getAmount());
                    slots[s].setAmount(slots[s].getAmount() - take);
                    if (slots[s].getAmount() == 0) {
                        slots[s] = null;
                    }
                    left -= take;
                }
            }
            if (left > 0) {
                ItemStack rest = items[n].clone();
                rest.setAmount(left);
                leftover.put(n, rest);
            }
        }
        return leftover;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        int count = 0;
        for (ItemStack stack : slots) {
            if (stack != null && stack.isSimilar(item)) {
                count += stack.getAmount();
            }
        }
        return count >= amount;
    }
}
