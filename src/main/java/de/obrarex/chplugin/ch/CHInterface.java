/*
 * Builds the challenge selection menu as one shared 27-slot chest inventory. Its first seven slots
 * hold one icon per challenge, with lore worded according to the matching CHon flag; slots 7 to 25
 * hold blank panes and slot 26 holds a back button. newInventory rewrites every slot of that same
 * static inventory and then opens it for the given player, so it is the single refresh point the
 * click listener calls after flipping a flag. Because the inventory is created once and shared,
 * every player who has it open sees the rewritten items.
 */
package de.obrarex.chplugin.ch;

import de.obrarex.chplugin.CHPlugin;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class CHInterface {

    /**
     * Looked up once when the class is loaded, so it is resolved before the inventory on the next
     * line is created through this plugin's server.
     */
    public static Plugin plugin = CHPlugin.getPlugin(CHPlugin.class);

    /**
     * Single inventory shared by all players; the click listener recognises the menu by comparing
     * the clicked inventory to this exact instance. 27 slots are three rows of nine, indices 0 to
     * 26.
     */
    public static Inventory i = plugin.getServer().createInventory(null,27,"§a§lChallanges");

    public static void newInventory(Player p){
        // The bed is the only icon whose material changes with its state: green while BedWars is
        // on and red while it is off. The listener decides on or off from the bed colour alone,
        // not from CHon.BWon.
        if(CHon.BWon){
            ItemStack bwc = new ItemStack(Material.GREEN_BED);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§cBed§7Wars §rChallenge");
            bwc_m.setLore(Arrays.asList("§bKlicke zum die BW Challenge auszumachen","§fDu kannst nur Sachen mit /shop kaufen"));
            bwc.setItemMeta(bwc_m);
            i.setItem(0,bwc);
        } else {
            ItemStack bwc = new ItemStack(Material.RED_BED);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§cBed§7Wars §rChallenge");
            bwc_m.setLore(Arrays.asList("§bKlicke zum die BW Challenge anzumachen","§fDu kannst nur Sachen mit /shop kaufen"));
            bwc.setItemMeta(bwc_m);
            i.setItem(0,bwc);
        }

        // From here on each challenge keeps one material in both states, and only the lore
        // switches between the turn-off wording (while on) and the turn-on wording (while off);
        // the listener reads the CHon flag to decide which way to toggle.
        if(CHon.nnion){
            ItemStack bwc = new ItemStack(Material.MINECART);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§b§lNNU §rChallenge");
            bwc_m.setLore(Arrays.asList("§bKlicke zum die NNU Challenge auszumachen","§fDu musst nur nach unten laufen"));
            bwc.setItemMeta(bwc_m);
            i.setItem(1,bwc);
        } else {
            ItemStack bwc = new ItemStack(Material.MINECART);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§b§lNNU §rChallenge");
            bwc_m.setLore(Arrays.asList("§bKlicke zum die NNU Challenge anzumachen","§fDu musst nur nach unten laufen"));
            bwc.setItemMeta(bwc_m);
            i.setItem(1,bwc);
        }

        if(CHon.nosh){
            ItemStack bwc = new ItemStack(Material.BARRIER);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§b§lNo§6§lShift §rChallenge");
            bwc_m.setLore(Arrays.asList("§bKlicke zum die §b§lNo§6§lShift§r-Challenge §bauszumachen","Du darfst nicht Schriften"));
            bwc.setItemMeta(bwc_m);
            i.setItem(2,bwc);
        } else {
            ItemStack bwc = new ItemStack(Material.BARRIER);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§b§lNo§6§lShift §rChallenge");
            bwc_m.setLore(Arrays.asList("§bKlicke zum die §b§lNo§6§lShift§r-Challenge §banzumachen","Du darfst nicht Schriften"));
            bwc.setItemMeta(bwc_m);
            i.setItem(2,bwc);
        }

        if(CHon.deathSwap){
            ItemStack bwc = new ItemStack(Material.TOTEM_OF_UNDYING);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§b§lDeathSwap");
            bwc_m.setLore(Arrays.asList("§bKlicke zum §b§lDeathSwap§r§b auszumachen§7!","Noch in der Entwickelung"));
            bwc.setItemMeta(bwc_m);
            i.setItem(3,bwc);
        } else {
            ItemStack bwc = new ItemStack(Material.TOTEM_OF_UNDYING);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§b§lDeathSwap");
            bwc_m.setLore(Arrays.asList("§bKlicke zum §b§lDeathSwap§r§b anzumachen§7!","Noch in der Entwickelung"));
            bwc.setItemMeta(bwc_m);
            i.setItem(3,bwc);
        }

        if(CHon.deathrun){
            ItemStack bwc = new ItemStack(Material.SHIELD);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§c§lDeathRun");
            bwc_m.setLore(Arrays.asList("§bKlicke zum §c§lDeathRun§b auszumachen§7!","Noch in der Entwickelung"));
            bwc.setItemMeta(bwc_m);
            i.setItem(4,bwc);
        } else {
            ItemStack bwc = new ItemStack(Material.SHIELD);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§c§lDeathRun");
            bwc_m.setLore(Arrays.asList("§bKlicke zum §c§lDeathRun§b anzumachen§7!","Noch in der Entwickelung"));
            bwc.setItemMeta(bwc_m);
            i.setItem(4,bwc);
        }

        // For Temperature and CPS the challenge name in the lore is also coloured red while on and
        // green while off.
        if(CHon.temperature){
            ItemStack bwc = new ItemStack(Material.CAMPFIRE);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§b§lTemperature §rChallenge");
            bwc_m.setLore(Arrays.asList("§bKlicke zum die §cTemperature§b Challenge auszumachen","Wenn du zu warm bis bist du Tot","Wenn du zu kalt bist stirbst du"));
            bwc.setItemMeta(bwc_m);
            i.setItem(5,bwc);
        } else {
            ItemStack bwc = new ItemStack(Material.CAMPFIRE);
            ItemMeta bwc_m = bwc.getItemMeta();
            bwc_m.setDisplayName("§b§lTemperature §rChallenge");
            bwc_m.setLore(Arrays.asList("§bKlicke zum die §aTemperature§b Challenge anzumachen","Wenn du zu warm bis bist du Tot","Wenn du zu kalt bist stirbst du"));
            bwc.setItemMeta(bwc_m);
            i.setItem(5,bwc);
        }

        if(CHon.cps){
            ItemStack tc = new ItemStack(Material.BLAZE_POWDER);
            ItemMeta bwc_m = tc.getItemMeta();
            bwc_m.setDisplayName("§b§lCPS §rChallenge");
            bwc_m.setLore(Arrays.asList("§bKlicke zum die §cCPS§b Challenge auszumachen","Limitiere deine CPS"));
            tc.setItemMeta(bwc_m);
            i.setItem(6,tc);
        } else {
            ItemStack tc = new ItemStack(Material.BLAZE_POWDER);
            ItemMeta bwc_m = tc.getItemMeta();
            bwc_m.setDisplayName("§b§lCPS §rChallenge");
            bwc_m.setLore(Arrays.asList("§bKlicke zum die §aCPS§b Challenge anzumachen","Limitiere deine CPS"));
            tc.setItemMeta(bwc_m);
            i.setItem(6,tc);
        }

        // Filler pane with a grey-only name for every slot not used by an icon; the listener's
        // final else cancels clicks on it like any other item.
        ItemStack empty = new ItemStack(Material.LIGHT_GRAY_STAINED_GLASS_PANE);
        ItemMeta empty_m = empty.getItemMeta();
        empty_m.setDisplayName("§7");
        empty.setItemMeta(empty_m);

        // Back button in the last slot, index 26; the listener reacts to the spruce door by
        // opening the main menu.
        ItemStack empty1 = new ItemStack(Material.SPRUCE_DOOR);
        ItemMeta empty_m1 = empty.getItemMeta();
        empty_m1.setDisplayName("§c§lBack");
        empty_m1.setLore(Arrays.asList("§cKlicke um in das Main Menu zukommen"));
        empty1.setItemMeta(empty_m1);
        i.setItem(26,empty1);

        // Slots 7 through 25 get the same pane stack, so together with icons 0 to 6 and the door
        // at 26 all 27 slots are filled.
        i.setItem(7,empty);
        i.setItem(8,empty);
        i.setItem(9,empty);
        i.setItem(10,empty);
        i.setItem(11,empty);
        i.setItem(12,empty);
        i.setItem(13,empty);
        i.setItem(14,empty);
        i.setItem(15,empty);
        i.setItem(16,empty);
        i.setItem(17,empty);
        i.setItem(18,empty);
        i.setItem(19,empty);
        i.setItem(20,empty);
        i.setItem(21,empty);
        i.setItem(22,empty);
        i.setItem(23,empty);
        i.setItem(24,empty);
        i.setItem(25,empty);

        // Opened only after every slot is written, so the player sees the fully rebuilt menu.
        p.openInventory(i);

    }
}
