/*
 * Builds and opens a nine-slot chat settings menu. Slot 1 holds the mute toggle, slot 3 the
 * slowmode toggle and slot 8 a back button, and gray panes fill the rest. The mute state is shown
 * by item type, a writable book while muted and a written book otherwise, and ChatIntFacLis uses
 * that type to choose the action. A single static inventory is shared by all players and refilled
 * on every call.
 */
package de.obrarex.chplugin.serversettings;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.commands.ChatCommand;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class ChatIntFac {

    //Variable + Inventory

    public static Plugin plugin = CHPlugin.getPlugin(CHPlugin.class);
    /**
     * Created once when the class is loaded. ChatIntFacLis compares clicked inventories against
     * this exact instance.
     */
    public static Inventory i = plugin.getServer().createInventory(null, 9, "§7§lChat Settings");

    public static void newInterface(Player player){
        // The filler pane's name holds only a colour code, so it shows no visible text.
        ItemStack empty = new ItemStack(Material.LIGHT_GRAY_STAINED_GLASS_PANE);
        ItemMeta empty_m = empty.getItemMeta();
        empty_m.setDisplayName("§7");
        empty.setItemMeta(empty_m);
        // While muted, the slot shows a writable book, which the listener treats as "unmute".
        if (ChatCommand.mute){
            ItemStack empty1 = new ItemStack(Material.WRITABLE_BOOK);
            ItemMeta empty_m1 = empty.getItemMeta();
            empty_m1.setDisplayName("§eChat Mute");
            empty_m1.setLore(Arrays.asList("§aKlicke um den Chat zu unmuten!"));
            empty1.setItemMeta(empty_m1);
            i.setItem(1, empty1);
        } else {
            ItemStack empty1 = new ItemStack(Material.WRITTEN_BOOK);
            ItemMeta empty_m1 = empty.getItemMeta();
            empty_m1.setDisplayName("§eChat Mute");
            empty_m1.setLore(Arrays.asList("§cKlicke um den Chat zu muten!"));
            empty1.setItemMeta(empty_m1);
            i.setItem(1, empty1);
        }
        // The clock has the same type in both states and only its lore differs, so the listener
        // reads ChatCommand.slowtimebool to decide the direction.
        if(ChatCommand.slowtimebool){
            ItemStack empty1 = new ItemStack(Material.CLOCK);
            ItemMeta empty_m1 = empty.getItemMeta();
            empty_m1.setDisplayName("§fSlowmode Mode");
            empty_m1.setLore(Arrays.asList("§cKlicke um den Slowmode aus zumachen"));
            empty1.setItemMeta(empty_m1);
            i.setItem(3, empty1);
        } else {
            ItemStack empty1 = new ItemStack(Material.CLOCK);
            ItemMeta empty_m1 = empty.getItemMeta();
            empty_m1.setDisplayName("§fSlowmode Mode");
            empty_m1.setLore(Arrays.asList("§aKlicke um den Slowmode an zumachen"));
            empty1.setItemMeta(empty_m1);
            i.setItem(3, empty1);
        }
        ItemStack empty1 = new ItemStack(Material.SPRUCE_DOOR);
        ItemMeta empty_m1 = empty.getItemMeta();
        empty_m1.setDisplayName("§c§lBack");
        empty_m1.setLore(Arrays.asList("§cKlicke um in das Main Menu zukommen"));
        empty1.setItemMeta(empty_m1);
        i.setItem(8, empty1);
        // Slots 0, 2 and 4 to 7 get the filler, so every one of the nine slots holds an item.
        i.setItem(0, empty);
        i.setItem(2, empty);
        i.setItem(4, empty);
        i.setItem(5, empty);
        i.setItem(6, empty);
        i.setItem(7, empty);
        player.openInventory(i);
    }

}
