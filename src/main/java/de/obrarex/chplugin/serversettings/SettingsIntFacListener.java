/*
 * Handles clicks in the server settings menu by item type, and every recognized item cancels the
 * click so it can't be taken out. The five toggle items each read one current state, set its
 * opposite, message the player, close the inventory and call SettingIntFac.newInterface for the
 * same player. Hardcore and keep-inventory act on the clicking player's own world, PVP on three
 * worlds looked up by name, the whitelist on the whole server, and the combat toggle on the shared
 * CHon.oldPVP flag. The barrier writes a reset flag to the config and restarts the server, and the
 * door opens the main menu.
 */
package de.obrarex.chplugin.serversettings;

import de.obrarex.chplugin.ch.CHon;
import de.obrarex.chplugin.intfac.MainIntFace;
import de.obrarex.chplugin.util.Config;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Clicks are handled only when the clicked inventory is the same object as SettingIntFac.i,
 * compared by reference. Each item type is tested in its own if, and one click matches at most one
 * type.
 */
public class SettingsIntFacListener implements Listener {

    @EventHandler
    public void onInvEc(InventoryClickEvent event){
        Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getCurrentItem();
        // The world comes from the clicking player, so the hardcore and keep-inventory toggles
        // change only the world that player is standing in.
        World world = player.getWorld();

        if(event.getClickedInventory() == SettingIntFac.i){
           // Empty slots and items without meta return before any cancel, so those clicks are not
           // blocked.
           if(item == null || !item.hasItemMeta()){
               return;
           }
            if (item.getType() == Material.RED_DYE) {

                event.setCancelled(true);
               // Hardcore is tracked through natural regeneration: regeneration on means hardcore
               // is off. Enabling hardcore therefore sets the rule to false.
               if(world.getGameRuleValue(GameRule.NATURAL_REGENERATION)){
                   world.setGameRule(GameRule.NATURAL_REGENERATION, false);
                   player.sendMessage("Du hast den §cHard§7core§rmodus §aaktiviert!");
                   player.closeInventory();
                   SettingIntFac.newInterface(player);
               }else{
                   world.setGameRule(GameRule.NATURAL_REGENERATION, true);
                   player.sendMessage("Du hast den §cHard§7core§rmodus §cdeaktiviert!");
                   player.closeInventory();
                   SettingIntFac.newInterface(player);
               }
            }

            // Unlike hardcore, the message here follows the rule directly: true becomes false and
            // the player is told it was turned off.
            if (item.getType() == Material.CHEST) {
                event.setCancelled(true);
                if(world.getGameRuleValue(GameRule.KEEP_INVENTORY)){
                    world.setGameRule(GameRule.KEEP_INVENTORY, false);
                    player.sendMessage("Du hast den Inventarbehalten §cdeaktiviert!");
                    player.closeInventory();
                    SettingIntFac.newInterface(player);
                }else{
                    world.setGameRule(GameRule.KEEP_INVENTORY, true);
                    player.sendMessage("Du hast den Inventarbehalten §aaktiviert!");
                    player.closeInventory();
                    SettingIntFac.newInterface(player);
                }
            }

            if (item.getType() == Material.DIAMOND_SWORD){
                event.setCancelled(true);
                // Only the overworld's PVP value is read, and all three worlds are set to its
                // opposite. Example: overworld true and nether false both end up false after one
                // click.
                if(Bukkit.getWorld("world").getPVP()){
                    Bukkit.getWorld("world").setPVP(false);
                    Bukkit.getWorld("world_nether").setPVP(false);
                    Bukkit.getWorld("world_the_end").setPVP(false);
                    player.sendMessage("Du hast PVP §cdeaktiviert!");
                    player.closeInventory();
                    SettingIntFac.newInterface(player);
                }else{
                    Bukkit.getWorld("world").setPVP(true);
                    Bukkit.getWorld("world_nether").setPVP(true);
                    Bukkit.getWorld("world_the_end").setPVP(true);
                    player.sendMessage("Du hast PVP §aaktiviert!");
                    player.closeInventory();
                    SettingIntFac.newInterface(player);
                }
            }


            if(item.getType() == Material.COMMAND_BLOCK){
                event.setCancelled(true);
                // The whitelist is a server-wide setting, not per world, so this toggle affects
                // every world at once.
                if(Bukkit.getServer().hasWhitelist()){
                    Bukkit.getServer().setWhitelist(false);
                    player.sendMessage("Du hast die Whitelist §cdeaktiviert!");
                    player.closeInventory();
                    SettingIntFac.newInterface(player);
                }else{
                    Bukkit.getServer().setWhitelist(true);
                    player.sendMessage("Du hast die Whitelist §aaktiviert!");
                    player.closeInventory();
                    SettingIntFac.newInterface(player);
                }
            }

            if(item.getType() == Material.STONE_SWORD){
                event.setCancelled(true);
                // oldPVP true means the 1.8 combat mode is active. Switching sets the base attack
                // speed to 4 for new combat and 100 for old, but only for players online at the
                // moment of the click.
                if(CHon.oldPVP == true){
                    CHon.oldPVP = false;
                    player.sendMessage("Du hast das neue PVP angemacht!");

                    for (final Player player1 : Bukkit.getOnlinePlayers()) {
                        player1.getAttribute(Attribute.GENERIC_ATTACK_SPEED).setBaseValue(4);
                    }
                    player.closeInventory();
                    SettingIntFac.newInterface(player);
                }else{
                    CHon.oldPVP = true;
                    player.sendMessage("Du hast das 1.8.X PVP angemacht!");

                    for (final Player player1 : Bukkit.getOnlinePlayers()) {
                        player1.getAttribute(Attribute.GENERIC_ATTACK_SPEED).setBaseValue(100);
                    }
                    player.closeInventory();
                    SettingIntFac.newInterface(player);
                }
            }
            if(item.getType() == Material.BARRIER){
                event.setCancelled(true);
                player.closeInventory();
                // The flag is set and written with Config.save before the restart call, so the
                // stored value is on disk when the server shuts down.
                Config.config.set("reset.isReset", true);
                Config.save();
                Bukkit.spigot().restart();
            }

            // The door leaves the settings menu for MainIntFace's menu instead of rebuilding this
            // one.
            if(item.getType() == Material.SPRUCE_DOOR){
                event.setCancelled(true);
                player.closeInventory();
                MainIntFace.newInventory(player);
            }

            // Filler panes only cancel, so they stay in place and do nothing else.
            if (item.getType() == Material.LIGHT_GRAY_STAINED_GLASS_PANE) {
                event.setCancelled(true);
            }
        }
    }
}
