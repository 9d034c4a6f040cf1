/*
 * Sells items from a shop inventory. Each click in the single shop inventory held in BedWarsShop.i
 * is matched to an offer by the clicked item's material. The click is cancelled so the display
 * item stays in the shop, and the price is taken from the clicker's own inventory before the
 * bought stack is added. Every offer follows the same order: build the price and reward stacks,
 * check the price with containsAtLeast, then remove the price and add the reward, or send a
 * message starting with CHPlugin.prefix when the player is short. The listener keeps no state of
 * its own and, as with any Bukkit listener, must be registered with the server to receive events.
 */
package de.obrarex.chplugin.bw;

import de.obrarex.chplugin.CHPlugin;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Offers are keyed by the display item's material alone, so two shop slots holding the same
 * material would sell the same thing at the same price. The if blocks are independent rather than
 * else-if, but at most one runs because each tests a different material.
 */
public class BedWarsShopListener implements Listener {

    /**
     * Runs at the default priority, and ignoreCancelled keeps its default of false, so it also
     * runs for clicks that another listener already cancelled.
     */
    @EventHandler
    public void onInvClick(InventoryClickEvent e){
        // The clicker is both the payer and the place where leftovers that do not fit are dropped.
        Player p = (Player) e.getWhoClicked();
        // This is the stack in the clicked slot, which is the shop's display item. It can be null
        // when the slot is empty, and that case is handled below.
        ItemStack it = e.getCurrentItem();

        // Compared by reference, so only clicks in the one inventory object held in BedWarsShop.i
        // count, not clicks in the player's own lower inventory while the shop is open.
        if(e.getClickedInventory() == BedWarsShop.i) {
            // Returning here keeps the hasItemMeta and getType calls below from running on a null
            // stack.
            if(it == null){
                return;
            }
            // Stacks without item meta end handling at once and their click is not cancelled, so
            // only items that carry meta act as offers or filler.
            if (!it.hasItemMeta()){
                return;
            }
            // Glass panes are filler: the click is cancelled so they cannot be taken out, and
            // nothing is sold.
            if(it.getType() == Material.LIGHT_GRAY_STAINED_GLASS_PANE){
                e.setCancelled(true);
            }

            // Sandstone offer: 1 brick buys 2 sandstone. For example, with 3 bricks split over two
            // slots the check passes, one brick is removed, 2 bricks remain, and 2 sandstone are
            // added.
            if(it.getType() == Material.SANDSTONE){
                e.setCancelled(true);

                // This stack's own amount plays no part in the check, because containsAtLeast
                // matches similar stacks and takes the required count as its second argument. The
                // removal below uses a separate stack that carries the real amount.
                ItemStack removed = new ItemStack(Material.BRICK);
                ItemStack add = new ItemStack(Material.SANDSTONE, 2);

                // containsAtLeast adds up all matching stacks, and removeItem takes the amount
                // across stacks, so the price can be paid from several partial stacks. Checking
                // before removing means nothing is taken when the player is short. Whatever does not
                // fit into a full inventory is dropped at the player's feet, as with every offer.
                if(p.getInventory().containsAtLeast(removed, 1)){
                    p.getInventory().removeItem(new ItemStack(Material.BRICK, 1));
                    // addItem returns a map of the stacks it could not place, and each of them is
                    // dropped. For example, if only one more sandstone fits, one is added and the
                    // other lies on the ground.
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    // On this path the player's inventory is untouched. The display item is still
                    // protected, because setCancelled already ran before the price check.
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }


            }

            // Stone pickaxe offer: 10 bricks buy one stone pickaxe with Efficiency II.
            if(it.getType() == Material.STONE_PICKAXE){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.BRICK);
                ItemStack add = new ItemStack(Material.STONE_PICKAXE, 1);

                // getItemMeta gives a copy, so the enchantment only reaches the stack through the
                // setItemMeta call. With ignoreLevelRestriction false, level 2 is accepted because
                // it lies within Efficiency's normal range.
                ItemMeta add_m = add.getItemMeta();
                add_m.addEnchant(Enchantment.DIG_SPEED, 2, false);
                add.setItemMeta(add_m);

                // The enchanted reward is built before the price check, so a failed purchase
                // simply discards it.
                if(p.getInventory().containsAtLeast(removed, 10)){
                    p.getInventory().removeItem(new ItemStack(Material.BRICK, 10));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Anvil offer: 64 iron ingots, one full stack. For example, 40 and 30 ingots in two
            // slots pass the check, and 6 ingots are left after removal.
            if(it.getType() == Material.ANVIL){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.IRON_INGOT);
                ItemStack add = new ItemStack(Material.ANVIL, 1);

                if(p.getInventory().containsAtLeast(removed, 64)){
                    p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 64));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Lapis offer: 5 gold ingots buy 16 lapis lazuli.
            if(it.getType() == Material.LAPIS_LAZULI){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.GOLD_INGOT);
                ItemStack add = new ItemStack(Material.LAPIS_LAZULI, 16);

                if(p.getInventory().containsAtLeast(removed, 5)){
                    p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 5));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Flint and steel offer: 2 iron ingots. The one-argument ItemStack constructor gives a
            // stack of one.
            if(it.getType() == Material.FLINT_AND_STEEL){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.IRON_INGOT);
                ItemStack add = new ItemStack(Material.FLINT_AND_STEEL);

                if(p.getInventory().containsAtLeast(removed, 2)){
                    p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 2));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Obsidian offer: 5 gold ingots buy a single obsidian block.
            if(it.getType() == Material.OBSIDIAN){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.GOLD_INGOT);
                ItemStack add = new ItemStack(Material.OBSIDIAN);

                if(p.getInventory().containsAtLeast(removed, 5)){
                    p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 5));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Cooked beef offer: 2 bricks buy one piece.
            if(it.getType() == Material.COOKED_BEEF){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.BRICK);
                ItemStack add = new ItemStack(Material.COOKED_BEEF);

                if(p.getInventory().containsAtLeast(removed, 2)){
                    p.getInventory().removeItem(new ItemStack(Material.BRICK, 2));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Book offer: 1 gold ingot buys 3 books.
            if(it.getType() == Material.BOOK){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.GOLD_INGOT);
                ItemStack add = new ItemStack(Material.BOOK, 3);

                if(p.getInventory().containsAtLeast(removed, 1)){
                    p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 1));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Ender eye offer: it costs one ender pearl and one blaze powder together.
            if(it.getType() == Material.ENDER_EYE){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.ENDER_PEARL);
                ItemStack removedt = new ItemStack(Material.BLAZE_POWDER);
                ItemStack add = new ItemStack(Material.ENDER_EYE);

                // Both checks must pass before either item is removed. A player holding a pearl
                // but no powder therefore keeps the pearl and only gets the message.
                if(p.getInventory().containsAtLeast(removed, 1) && p.getInventory().containsAtLeast(removedt, 1)){
                    p.getInventory().removeItem(new ItemStack(Material.ENDER_PEARL, 1));
                    p.getInventory().removeItem(new ItemStack(Material.BLAZE_POWDER, 1));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Enchanting table offer: it needs 32 iron and 32 gold ingots. For example, 40 iron
            // and 20 gold fail the second check, and nothing is taken.
            if(it.getType() == Material.ENCHANTING_TABLE){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.IRON_INGOT);
                ItemStack removedt = new ItemStack(Material.GOLD_INGOT);
                ItemStack add = new ItemStack(Material.ENCHANTING_TABLE, 1);

                if(p.getInventory().containsAtLeast(removed, 32) && p.getInventory().containsAtLeast(removedt, 32)){
                    p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 32));
                    p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 32));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Shield offer: it needs 2 bricks and 2 iron ingots.
            if(it.getType() == Material.SHIELD){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.BRICK);
                ItemStack removedt = new ItemStack(Material.IRON_INGOT);
                ItemStack add = new ItemStack(Material.SHIELD, 1);

                if(p.getInventory().containsAtLeast(removed, 2) && p.getInventory().containsAtLeast(removedt, 2)){
                    // Iron is removed before brick, the reverse of the check order. This has no
                    // effect, because both amounts were confirmed before either removal.
                    p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 2));
                    p.getInventory().removeItem(new ItemStack(Material.BRICK, 2));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Iron pickaxe offer: 10 iron ingots buy one iron pickaxe with Efficiency II.
            if(it.getType() == Material.IRON_PICKAXE){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.IRON_INGOT);
                ItemStack add = new ItemStack(Material.IRON_PICKAXE, 1);

                ItemMeta add_m = add.getItemMeta();
                add_m.addEnchant(Enchantment.DIG_SPEED, 2, false);
                add.setItemMeta(add_m);

                if(p.getInventory().containsAtLeast(removed, 10)){
                    p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 10));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Wooden sword offer: 5 bricks buy one wooden sword. DAMAGE_ALL is Bukkit's constant
            // for Sharpness, so the sword gets Sharpness II.
            if(it.getType() == Material.WOODEN_SWORD){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.BRICK);
                ItemStack add = new ItemStack(Material.WOODEN_SWORD, 1);

                ItemMeta add_m = add.getItemMeta();
                add_m.addEnchant(Enchantment.DAMAGE_ALL, 2, false);
                add.setItemMeta(add_m);

                if(p.getInventory().containsAtLeast(removed, 5)){
                    p.getInventory().removeItem(new ItemStack(Material.BRICK, 5));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Iron sword offer: 5 iron ingots buy one iron sword with Sharpness II.
            if(it.getType() == Material.IRON_SWORD){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.IRON_INGOT);
                ItemStack add = new ItemStack(Material.IRON_SWORD, 1);

                ItemMeta add_m = add.getItemMeta();
                add_m.addEnchant(Enchantment.DAMAGE_ALL, 2, false);
                add.setItemMeta(add_m);

                if(p.getInventory().containsAtLeast(removed, 5)){
                    p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 5));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Diamond sword offer: 5 gold ingots buy one diamond sword with Sharpness II.
            if(it.getType() == Material.DIAMOND_SWORD){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.GOLD_INGOT);
                ItemStack add = new ItemStack(Material.DIAMOND_SWORD, 1);


                ItemMeta add_m = add.getItemMeta();
                add_m.addEnchant(Enchantment.DAMAGE_ALL, 2, false);
                add.setItemMeta(add_m);

                if(p.getInventory().containsAtLeast(removed, 5)){
                    p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 5));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Diamond pickaxe offer: 10 gold ingots buy one diamond pickaxe with Efficiency II.
            if(it.getType() == Material.DIAMOND_PICKAXE){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.GOLD_INGOT);
                ItemStack add = new ItemStack(Material.DIAMOND_PICKAXE, 1);

                ItemMeta add_m = add.getItemMeta();
                add_m.addEnchant(Enchantment.DIG_SPEED, 2, false);
                add.setItemMeta(add_m);

                if(p.getInventory().containsAtLeast(removed, 10)){
                    p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 10));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Armor offers are paid in iron for iron pieces and in gold for diamond pieces, with
            // the same count for both tiers: helmet 5, chestplate 8, leggings 7, boots 4. None of
            // the armor is enchanted.
            if(it.getType() == Material.IRON_HELMET){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.IRON_INGOT);
                ItemStack add = new ItemStack(Material.IRON_HELMET, 1);

                if(p.getInventory().containsAtLeast(removed, 5)){
                    p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 5));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Diamond helmet offer: 5 gold ingots.
            if(it.getType() == Material.DIAMOND_HELMET){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.GOLD_INGOT);
                ItemStack add = new ItemStack(Material.DIAMOND_HELMET, 1);

                if(p.getInventory().containsAtLeast(removed, 5)){
                    p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 5));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Iron chestplate offer: 8 iron ingots, the highest armor price.
            if(it.getType() == Material.IRON_CHESTPLATE){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.IRON_INGOT);
                ItemStack add = new ItemStack(Material.IRON_CHESTPLATE, 1);

                if(p.getInventory().containsAtLeast(removed, 8)){
                    p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 8));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Diamond chestplate offer: 8 gold ingots.
            if(it.getType() == Material.DIAMOND_CHESTPLATE){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.GOLD_INGOT);
                ItemStack add = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);

                if(p.getInventory().containsAtLeast(removed, 8)){
                    p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 8));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Iron leggings offer: 7 iron ingots.
            if(it.getType() == Material.IRON_LEGGINGS){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.IRON_INGOT);
                ItemStack add = new ItemStack(Material.IRON_LEGGINGS, 1);

                if(p.getInventory().containsAtLeast(removed, 7)){
                    p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 7));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Diamond leggings offer: 7 gold ingots.
            if(it.getType() == Material.DIAMOND_LEGGINGS){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.GOLD_INGOT);
                ItemStack add = new ItemStack(Material.DIAMOND_LEGGINGS, 1);

                if(p.getInventory().containsAtLeast(removed, 7)){
                    p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 7));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Iron boots offer: 4 iron ingots, the lowest armor price.
            if(it.getType() == Material.IRON_BOOTS){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.IRON_INGOT);
                ItemStack add = new ItemStack(Material.IRON_BOOTS, 1);

                if(p.getInventory().containsAtLeast(removed, 4)){
                    p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 4));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

            // Diamond boots offer: 4 gold ingots. This is the last offer, so a shop item with meta
            // whose material matches none of the blocks above is neither sold nor cancelled.
            if(it.getType() == Material.DIAMOND_BOOTS){
                e.setCancelled(true);

                ItemStack removed = new ItemStack(Material.GOLD_INGOT);
                ItemStack add = new ItemStack(Material.DIAMOND_BOOTS, 1);

                if(p.getInventory().containsAtLeast(removed, 4)){
                    p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 4));
                    p.getInventory().addItem(add).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
                }
                else{
                    p.sendMessage(CHPlugin.prefix + "§cNicht genug Recourses");
                }

            }

        }
    }

}
