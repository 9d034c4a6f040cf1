/*
 * Builds a BedWars shop menu in one 27-slot chest inventory and opens it for a player. Each call
 * to newShop makes a fresh ItemStack for every offer, names it, writes its price as lore, then
 * overwrites all 27 slots of the static inventory before opening it. The inventory is a single
 * static object created when the class is initialized, so every player who opens the shop views
 * the same contents, and each call rewrites them for all viewers. No price is checked or taken
 * here; costs exist only as lore text.
 */
package de.obrarex.chplugin.bw;

import de.obrarex.chplugin.CHPlugin;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class BedWarsShop {

    /**
     * Looked up once, at class initialization, as the running instance of the plugin's main class;
     * the inventory below depends on it, so it must be declared first.
     */
    public static Plugin plugin = CHPlugin.getPlugin(CHPlugin.class);
    /**
     * Holder is null, so the menu belongs to no block or entity. The size of 27 is three rows of
     * nine, and Bukkit requires chest sizes in steps of nine. The title uses § colour codes.
     */
    public static Inventory i = plugin.getServer().createInventory(null, 27, "§a§lBed§7§lWars");

    /**
     * Works on the shared inventory rather than a per-player copy, so concurrent viewers all see
     * whatever the latest call wrote.
     */
    public static void newShop(Player player) {

        // Glasscheibe

        ItemStack empty = new ItemStack(Material.LIGHT_GRAY_STAINED_GLASS_PANE);
        ItemMeta empty_m = empty.getItemMeta();
        // A display name made only of a colour code renders as blank text, so hovering over a
        // filler pane shows no name.
        empty_m.setDisplayName("§7");
        empty.setItemMeta(empty_m);

        // Baumaterial

        ItemStack ss = new ItemStack(Material.SANDSTONE);
        ItemMeta ss_m = empty.getItemMeta();
        ss_m.setDisplayName("Sandstein");
        // The cost is display text only; every item's price follows this one-line lore pattern.
        ss_m.setLore(Arrays.asList("Kostet: 1 §cBrick"));
        ss.setItemMeta(ss_m);

        // Spitzhacke

        ItemStack sp = new ItemStack(Material.STONE_PICKAXE);
        ItemMeta sp_m = empty.getItemMeta();
        sp_m.setDisplayName("Steinspitzhacke");
        // With false, the enchantment must stay within its normal maximum level; level 2 is within
        // it, so the pickaxe shows and uses the enchantment.
        sp_m.addEnchant(Enchantment.DIG_SPEED, 2, false);
        sp_m.setLore(Arrays.asList("Kostet: 10 §cBrick"));
        sp.setItemMeta(sp_m);

        ItemStack ip = new ItemStack(Material.IRON_PICKAXE);
        ItemMeta ip_m = empty.getItemMeta();
        ip_m.setDisplayName("Eisenspitzhacke");
        ip_m.addEnchant(Enchantment.DIG_SPEED, 2, false);
        ip_m.setLore(Arrays.asList("Kostet: 10 §fEisen"));
        ip.setItemMeta(ip_m);

        ItemStack dp = new ItemStack(Material.DIAMOND_PICKAXE);
        ItemMeta dp_m = empty.getItemMeta();
        dp_m.setDisplayName("Diamandspitzhacke");
        dp_m.addEnchant(Enchantment.DIG_SPEED, 2, false);
        dp_m.setLore(Arrays.asList("Kostet: 10 §6Gold"));
        dp.setItemMeta(dp_m);

        // Rüstung

        ItemStack ih = new ItemStack(Material.IRON_HELMET);
        ItemMeta ih_m = empty.getItemMeta();
        ih_m.setDisplayName("Eisenhelm");
        ih_m.setLore(Arrays.asList("Kostet: 5 §fEisen"));
        ih.setItemMeta(ih_m);

        ItemStack dh = new ItemStack(Material.DIAMOND_HELMET);
        ItemMeta dh_m = empty.getItemMeta();
        dh_m.setDisplayName("Diamandhelm");
        dh_m.setLore(Arrays.asList("Kostet: 5 §6Gold"));
        dh.setItemMeta(dh_m);

        ItemStack ic = new ItemStack(Material.IRON_CHESTPLATE);
        ItemMeta ic_m = empty.getItemMeta();
        ic_m.setDisplayName("Eisenbrustplatte");
        ic_m.setLore(Arrays.asList("Kostet: 8 §fEisen"));
        ic.setItemMeta(ic_m);

        ItemStack dc = new ItemStack(Material.DIAMOND_CHESTPLATE);
        ItemMeta dc_m = empty.getItemMeta();
        dc_m.setDisplayName("Diamandbrustplatte");
        dc_m.setLore(Arrays.asList("Kostet: 8 §6Gold"));
        dc.setItemMeta(dc_m);

        ItemStack il = new ItemStack(Material.IRON_LEGGINGS);
        ItemMeta il_m = empty.getItemMeta();
        il_m.setDisplayName("Eisenleggins");
        il_m.setLore(Arrays.asList("Kostet: 7 §fEisen"));
        il.setItemMeta(il_m);

        ItemStack dl = new ItemStack(Material.DIAMOND_LEGGINGS);
        ItemMeta dl_m = empty.getItemMeta();
        dl_m.setDisplayName("Diamandleggins");
        dl_m.setLore(Arrays.asList("Kostet: 7 §6Gold"));
        dl.setItemMeta(dl_m);

        ItemStack ib = new ItemStack(Material.IRON_BOOTS);
        ItemMeta ib_m = empty.getItemMeta();
        ib_m.setDisplayName("Eisenschuhe");
        ib_m.setLore(Arrays.asList("Kostet: 4 §fEisen"));
        ib.setItemMeta(ib_m);

        ItemStack db = new ItemStack(Material.DIAMOND_BOOTS);
        ItemMeta db_m = empty.getItemMeta();
        db_m.setDisplayName("Diamandschuhe");
        db_m.setLore(Arrays.asList("Kostet: 4 §6Gold"));
        db.setItemMeta(db_m);

        // Secondics

        ItemStack et = new ItemStack(Material.ENCHANTING_TABLE);
        ItemMeta et_m = empty.getItemMeta();
        et_m.setDisplayName("ENCHANTING_TABLE");
        et_m.setLore(Arrays.asList("Kostet: 32 §6Gold§r und 32 §fEisen"));
        et.setItemMeta(et_m);

        ItemStack anvil = new ItemStack(Material.ANVIL);
        ItemMeta anvil_m = empty.getItemMeta();
        anvil_m.setDisplayName("Amboss");
        anvil_m.setLore(Arrays.asList("Kostet: 64 §fEisen"));
        anvil.setItemMeta(anvil_m);

        // Waffen

        ItemStack ws = new ItemStack(Material.WOODEN_SWORD);
        ItemMeta ws_m = empty.getItemMeta();
        ws_m.setDisplayName("Holzschwert");
        ws_m.setLore(Arrays.asList("Kostet: 5 §cBrick"));
        ws.setItemMeta(ws_m);

        ItemStack is = new ItemStack(Material.IRON_SWORD);
        ItemMeta is_m = empty.getItemMeta();
        is_m.setDisplayName("Eisenschwert");
        is_m.setLore(Arrays.asList("Kostet: 5 §fEisen"));
        is.setItemMeta(is_m);

        ItemStack ds = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta ds_m = empty.getItemMeta();
        ds_m.setDisplayName("Diamandschwert");
        ds_m.setLore(Arrays.asList("Kostet: 5 §6Gold"));
        ds.setItemMeta(ds_m);

        // The second argument is the stack size, so this slot shows 16 lapis; the book slot
        // likewise shows 3, and stacks without one show 1.
        ItemStack ll = new ItemStack(Material.LAPIS_LAZULI, 16);
        ItemMeta ll_m = empty.getItemMeta();
        ll_m.setDisplayName("LAPIS_LAZULI");
        ll_m.setLore(Arrays.asList("Kostet: 5 §6Gold"));
        ll.setItemMeta(ll_m);

        ItemStack b = new ItemStack(Material.BOOK, 3);
        ItemMeta b_m = empty.getItemMeta();
        b_m.setDisplayName("Buch");
        b_m.setLore(Arrays.asList("Kostet: 1 §6Gold"));
        b.setItemMeta(b_m);

        ItemStack fas = new ItemStack(Material.FLINT_AND_STEEL);
        ItemMeta fas_m = empty.getItemMeta();
        fas_m.setDisplayName("Feuerzeug");
        fas_m.setLore(Arrays.asList("Kostet: 2 §fEisen"));
        fas.setItemMeta(fas_m);

        ItemStack ob = new ItemStack(Material.OBSIDIAN);
        ItemMeta ob_m = empty.getItemMeta();
        ob_m.setDisplayName("OBSIDIAN");
        ob_m.setLore(Arrays.asList("Kostet: 5 §6Gold"));
        ob.setItemMeta(ob_m);

        ItemStack ea = new ItemStack(Material.ENDER_EYE, 1);
        ItemMeta ea_m = empty.getItemMeta();
        ea_m.setDisplayName("Enderauge");
        ea_m.setLore(Arrays.asList("Kostet: 1 Blazepowder und eine Enderpearl"));
        ea.setItemMeta(ea_m);

        // Sonstiges

        ItemStack cb = new ItemStack(Material.COOKED_BEEF, 1);
        ItemMeta cb_m = empty.getItemMeta();
        cb_m.setDisplayName("Steak");
        cb_m.setLore(Arrays.asList("Kostet: 2 §cBrick"));
        cb.setItemMeta(cb_m);

        ItemStack sh = new ItemStack(Material.SHIELD, 1);
        ItemMeta sh_m = empty.getItemMeta();
        sh_m.setDisplayName("Schild");
        sh_m.setLore(Arrays.asList("Kostet: 2 §cBrick§r und 2 §fEisen"));
        sh.setItemMeta(sh_m);

        // A slot's index is row times nine plus column, so row 0 covers 0 to 8, row 1 covers 9 to
        // 17 and row 2 covers 18 to 26.
        i.setItem(0, sp);
        i.setItem(1, ss);
        i.setItem(2, ws);
        i.setItem(3, cb);
        // The pane fills the slots with no goods: 5, 6 and 16. Every slot index from 0 to 26 is
        // set, so no slot keeps an item from before.
        i.setItem(4, sh);
        i.setItem(5, empty);
        i.setItem(6, empty);
        i.setItem(7, ob);
        i.setItem(8, fas);

        // Row 1 holds the iron tier. Pickaxe, helmet, chestplate, leggings and boots sit in
        // columns 0 to 4, so the iron helmet lands at 1*9+1 = 10.
        i.setItem(9, ip);
        i.setItem(10, ih);
        i.setItem(11, ic);
        i.setItem(12, il);
        i.setItem(13, ib);
        i.setItem(14, anvil);
        i.setItem(15, is);
        i.setItem(16, empty);
        i.setItem(17, ea);

        // Row 2 repeats those columns for the diamond tier, so each diamond piece sits directly
        // under its iron one. For example, diamond leggings at 2*9+3 = 21 sit below iron leggings
        // at 12.
        i.setItem(18, dp);
        i.setItem(19, dh);
        i.setItem(20, dc);
        i.setItem(21, dl);
        i.setItem(22, db);
        i.setItem(23, et);
        i.setItem(24, ds);
        i.setItem(25, ll);
        i.setItem(26, b);

        // Opening happens only after every slot is written, so the player never sees a partly
        // filled menu from this call.
        player.openInventory(i);

    }
}
