/*
 * Builds the timer menu: one static 27-slot inventory, created when the class loads, is refilled
 * on each call with start, stop, reset, show/hide and back items among filler panes, then opened
 * for the player. Because i is a single shared object, every player who opens the menu sees the
 * same inventory. TimerInterfaceListener recognizes menu clicks by comparing against this
 * reference.
 */
package de.obrarex.chplugin.timer;

import de.obrarex.chplugin.CHPlugin;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class TimerInterface {

    public static Plugin plugin = CHPlugin.getPlugin(CHPlugin.class);
    /**
     * 27 slots are three rows of nine, indexed 0 to 26.
     */
    public static Inventory i =  plugin.getServer().createInventory(null, 27, "§6§lTimer");
    public static void newInventory(Player player){

        ItemStack empty = new ItemStack(Material.LIGHT_GRAY_STAINED_GLASS_PANE);
        ItemMeta empty_m = empty.getItemMeta();
        empty_m.setDisplayName("§7");
        empty.setItemMeta(empty_m);

        ItemStack start = new ItemStack(Material.LIME_DYE);
        ItemMeta start_m = start.getItemMeta();
        start_m.setDisplayName("§6Timer §aStart");
        start_m.setLore(Arrays.asList("§bKlicke zum §aStarten §bdes Timer"));
        start.setItemMeta(start_m);

        ItemStack stop = new ItemStack(Material.RED_DYE);
        ItemMeta stop_m = start.getItemMeta();
        stop_m.setDisplayName("§6Timer §cStop");
        stop_m.setLore(Arrays.asList("§bKlicke zum §cStoppen §bdes Timer"));
        stop.setItemMeta(stop_m);

        ItemStack clear = new ItemStack(Material.GRAY_DYE);
        ItemMeta clear_m = start.getItemMeta();
        clear_m.setDisplayName("§6Timer §7Reseten");
        clear_m.setLore(Arrays.asList("§bKlicke um den Timer zu §7reseten!"));
        clear.setItemMeta(clear_m);

        ItemStack st = new ItemStack(Material.CLOCK);
        ItemMeta st_m = st.getItemMeta();
        st_m.setDisplayName("§6Timer §bzeigen");
        st_m.setLore(Arrays.asList("§bKlicke um den Timer zu §bzeigen/verstecken!"));
        st.setItemMeta(st_m);

        ItemStack empty1 = new ItemStack(Material.SPRUCE_DOOR);
        ItemMeta empty_m1 = empty.getItemMeta();
        empty_m1.setDisplayName("§c§lBack");
        empty_m1.setLore(Arrays.asList("§cKlicke um in das Main Menu zukommen"));
        empty1.setItemMeta(empty_m1);
        // The back door takes the last slot, 26. Slots 0 to 9 and 17 to 25 get filler panes.
        i.setItem(26, empty1);

        i.setItem(0, empty);
        i.setItem(1, empty);
        i.setItem(2, empty);
        i.setItem(3, empty);
        i.setItem(4, empty);
        i.setItem(5, empty);
        i.setItem(6, empty);
        i.setItem(7, empty);
        i.setItem(8, empty);
        i.setItem(9, empty);


        // The middle row alternates action items and panes: start at 10, stop at 12, reset at 14
        // and the clock at 16.
        i.setItem(10, start);
        i.setItem(11, empty);
        i.setItem(12, stop);
        i.setItem(13, empty);
        i.setItem(14, clear);
        i.setItem(15, empty);
        i.setItem(16, st);

        i.setItem(17, empty);
        i.setItem(18, empty);
        i.setItem(19, empty);
        i.setItem(20, empty);
        i.setItem(21, empty);
        i.setItem(22, empty);
        i.setItem(23, empty);
        i.setItem(24, empty);
        i.setItem(25, empty);


        // The same shared inventory is opened each time, so refilling it also changes what other
        // viewers already have open.
        player.openInventory(i);

    }
}
