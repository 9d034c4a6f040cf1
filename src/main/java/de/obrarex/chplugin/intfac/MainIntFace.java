/*
 * Builds the 27-slot main menu and opens it for a player. Each call refills the one shared
 * inventory: every slot first gets a grey pane, then four icons overwrite slots 10, 12, 14 and 16.
 * MainIntFaceListner tells the icons apart by material only, so a material changed here must
 * change there too.
 */
package de.obrarex.chplugin.intfac;

import de.obrarex.chplugin.CHPlugin;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * The main menu: one icon each for the challenge menu, the timer menu, the server settings and the
 * chat settings (slots 10, 12, 14, 16), panes elsewhere. /challange and every menu's door open it.
 */
public class MainIntFace {

    /**
     * Read from the config in onEnable.
     */
    public static boolean community = false;

    /**
     * Resolved once, when the class loads, from the running CHPlugin instance; i below is created
     * from it.
     */
    public static Plugin plugin = CHPlugin.getPlugin(CHPlugin.class);
    /**
     * One shared menu; MainIntFaceListner recognises it by this exact instance.
     */
    public static Inventory i = plugin.getServer().createInventory(null, 27, "§6§lMain Menu");

    public static void newInventory(Player player){
        ItemStack empty = new ItemStack(Material.LIGHT_GRAY_STAINED_GLASS_PANE);
        ItemMeta empty_m = empty.getItemMeta();
        // A colour code with no text after it makes the pane's name show as empty.
        empty_m.setDisplayName("§7");
        empty.setItemMeta(empty_m);

        // The fill runs first so the icons placed after it win. It also overwrites anything left
        // in the shared slots from earlier calls.
        for (int j = 0; j < i.getSize(); j++){
            i.setItem(j, empty);
        }
        i.setItem(10, icon(Material.NETHER_STAR, "§a§lChallanges", "§bKlicke um die Challanges zu öffnen"));
        i.setItem(12, icon(Material.CLOCK, "§6§lTimer", "§bKlicke um den Timer zu öffnen"));
        i.setItem(14, icon(Material.COMMAND_BLOCK, "§c§lServerSettings", "§bKlicke um die Server Settings zu öffnen"));
        i.setItem(16, icon(Material.PAPER, "§7§lChat Settings", "§bKlicke um die Chat Settings zu öffnen"));

        player.openInventory(i);
    }

    /**
     * Builds one menu icon with a display name and exactly one lore line.
     */
    private static ItemStack icon(Material material, String name, String lore){
        ItemStack icon = new ItemStack(material);
        ItemMeta icon_m = icon.getItemMeta();
        icon_m.setDisplayName(name);
        icon_m.setLore(Arrays.asList(lore));
        icon.setItemMeta(icon_m);
        return icon;
    }
}
