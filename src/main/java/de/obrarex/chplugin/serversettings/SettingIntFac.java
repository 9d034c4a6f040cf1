/*
 * Builds and opens a 27-slot server settings menu that reflects the current state. Slot 0 is
 * natural regeneration, shown as hardcore; slot 1 keep inventory; slot 2 PVP; slot 3 the
 * whitelist; slot 4 a reset barrier; slot 5 the CHon.oldPVP flag; slot 26 back; the rest is
 * filler. The gamerules are read from the player's current world, PVP from the world named
 * "world", and the whitelist from the server. Each toggle keeps its item type in both states and
 * changes only its lore, or for slot 5 its name, so any click handler has to read the live state
 * to know which way to switch. One static inventory is shared and refilled on every call.
 */
package de.obrarex.chplugin.serversettings;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.ch.CHon;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class SettingIntFac {

    //Variable + Inventory

    public static Plugin plugin = CHPlugin.getPlugin(CHPlugin.class);
    /**
     * Created once when the class is loaded and reused for every player who opens the menu.
     */
    public static Inventory i = plugin.getServer().createInventory(null, 27, "§c§lServerSettings");

    public static void newInterface(Player player){
        World world = player.getWorld();
        ItemStack empty = new ItemStack(Material.LIGHT_GRAY_STAINED_GLASS_PANE);
        ItemMeta empty_m = empty.getItemMeta();
        empty_m.setDisplayName("§7");
        empty.setItemMeta(empty_m);
        // Natural regeneration on means hardcore is off, so the lore offers to turn hardcore on.
        if (world.getGameRuleValue(GameRule.NATURAL_REGENERATION)){
            ItemStack empty1 = new ItemStack(Material.RED_DYE);
            ItemMeta empty_m1 = empty1.getItemMeta();
            empty_m1.setDisplayName("§cHard§7core");
            empty_m1.setLore(Arrays.asList("§aKlicke um den Hardcoremodus an zumachen"));
            empty1.setItemMeta(empty_m1);
            i.setItem(0, empty1);
        } else {
            ItemStack empty1 = new ItemStack(Material.RED_DYE);
            ItemMeta empty_m1 = empty1.getItemMeta();
            empty_m1.setDisplayName("§cHard§7core");
            empty_m1.setLore(Arrays.asList("§cKlicke um den Hardcoremodus aus zumachen"));
            empty1.setItemMeta(empty_m1);
            i.setItem(0, empty1);
        }
        if(world.getGameRuleValue(GameRule.KEEP_INVENTORY)){
            ItemStack empty1 = new ItemStack(Material.CHEST);
            ItemMeta empty_m1 = empty1.getItemMeta();
            empty_m1.setDisplayName("§bInventarbehalten");
            empty_m1.setLore(Arrays.asList("§cKlicke um den Inventarbehalten aus zumachen"));
            empty1.setItemMeta(empty_m1);
            i.setItem(1, empty1);
        }  else {
            ItemStack empty1 = new ItemStack(Material.CHEST);
            ItemMeta empty_m1 = empty1.getItemMeta();
            empty_m1.setDisplayName("§bInventar behalten");
            empty_m1.setLore(Arrays.asList("§aKlicke um den Inventarbehalten an zumachen"));
            empty1.setItemMeta(empty_m1);
            i.setItem(1, empty1);
        }
        // PVP is read from the world named "world", whatever world the player is in.
        if (Bukkit.getWorld("world").getPVP()){
            ItemStack empty1 = new ItemStack(Material.DIAMOND_SWORD);
            ItemMeta empty_m1 = empty1.getItemMeta();
            empty_m1.setDisplayName("§cPVP");
            empty_m1.setLore(Arrays.asList("§cKlicke um PVP aus zumachen"));
            empty1.setItemMeta(empty_m1);
            i.setItem(2, empty1);
        } else {
            ItemStack empty1 = new ItemStack(Material.DIAMOND_SWORD);
            ItemMeta empty_m1 = empty1.getItemMeta();
            empty_m1.setDisplayName("§cPVP");
            empty_m1.setLore(Arrays.asList("§aKlicke um PVPV an zumachen"));
            empty1.setItemMeta(empty_m1);
            i.setItem(2, empty1);
        }
        // The whitelist state is server-wide, so it does not depend on the player's world.
        if(Bukkit.getServer().hasWhitelist()){
            ItemStack empty1 = new ItemStack(Material.COMMAND_BLOCK);
            ItemMeta empty_m1 = empty1.getItemMeta();
            empty_m1.setDisplayName("§3Whitelist");
            empty_m1.setLore(Arrays.asList("§cKlicke um den Whitelist aus zumachen"));
            empty1.setItemMeta(empty_m1);
            i.setItem(3, empty1);
        } else {
            ItemStack empty1 = new ItemStack(Material.COMMAND_BLOCK);
            ItemMeta empty_m1 = empty1.getItemMeta();
            empty_m1.setDisplayName("§3Whitelist");
            empty_m1.setLore(Arrays.asList("§aKlicke um den Whitelist an zumachen"));
            empty1.setItemMeta(empty_m1);
            i.setItem(3, empty1);
        }
        // For slot 5 the display name changes as well, between OldPVP and NewPVP, following
        // CHon.oldPVP.
        if (CHon.oldPVP){
            ItemStack empty1 = new ItemStack(Material.STONE_SWORD);
            ItemMeta empty_m1 = empty1.getItemMeta();
            empty_m1.setDisplayName("§cOldPVP");
            empty_m1.setLore(Arrays.asList("§b-> 1.8 PVP ist an!"));
            empty1.setItemMeta(empty_m1);
            i.setItem(5, empty1);
        } else {
            ItemStack empty1 = new ItemStack(Material.STONE_SWORD);
            ItemMeta empty_m1 = empty1.getItemMeta();
            empty_m1.setDisplayName("§3NewPVP");
            empty_m1.setLore(Arrays.asList("§b-> 1.8 PVP ist aus!"));
            empty1.setItemMeta(empty_m1);
            i.setItem(5, empty1);
        }
        ItemStack empty1 = new ItemStack(Material.SPRUCE_DOOR);
        ItemMeta empty_m1 = empty1.getItemMeta();
        empty_m1.setDisplayName("§c§lBack");
        empty_m1.setLore(Arrays.asList("§cKlicke um in das Main Menu zukommen"));
        empty1.setItemMeta(empty_m1);
        i.setItem(26, empty1);
        // The reset barrier is placed in slot 4, between the whitelist and the PVP mode items.
        ItemStack empty2 = new ItemStack(Material.BARRIER);
        ItemMeta empty_m2 = empty2.getItemMeta();
        empty_m2.setDisplayName("§cRESET");
        empty_m2.setLore(Arrays.asList("§cKlicke um die Welt zureseten!"));
        empty2.setItemMeta(empty_m2);
        i.setItem(4, empty2);
        // fill slots 6..25; slot 26 holds the back button
        for(int j = 6; j < 26; j++){
            i.setItem(j, empty);
        }
        // Opening the shared inventory shows the same refilled items to anyone who has it open.
        player.openInventory(i);
    }

}
