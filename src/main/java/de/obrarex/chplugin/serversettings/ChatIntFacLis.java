/*
 * Handles clicks in the shared chat settings menu only. It cancels clicks on its items so they
 * cannot be taken, and by item type it toggles ChatCommand.mute or slowmode and then rebuilds and
 * reopens the menu. The door sends the player back to the main menu.
 */
package de.obrarex.chplugin.serversettings;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.commands.ChatCommand;
import de.obrarex.chplugin.intfac.MainIntFace;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ChatIntFacLis implements Listener {

    //Click Event

    @EventHandler
    public void onInvEc(InventoryClickEvent event){
        Player player = (Player)event.getWhoClicked();
        ItemStack item = event.getCurrentItem();
        // Reference comparison, so only clicks in the shared ChatIntFac.i menu are handled.
        if(event.getClickedInventory() == ChatIntFac.i){
            // Empty slots, and items without meta, return before any cancel. Every item that
            // ChatIntFac places has meta set.
            if(item == null) return;
            if(!item.hasItemMeta()) return;
            if(item.getType() == Material.LIGHT_GRAY_STAINED_GLASS_PANE){
                event.setCancelled(true);

            }

            // A writable book means the chat is currently muted, so clicking it unmutes.
            if(item.getType() == Material.WRITABLE_BOOK){
                event.setCancelled(true);
                ChatCommand.mute = false;
                player.sendMessage(CHPlugin.prefix + "§aDu hast den Chat-Mute aufgehoben!");
                // The menu is closed and rebuilt, so the toggled item reappears with its new type
                // and lore.
                player.closeInventory();
                ChatIntFac.newInterface(player);
            }
            if(item.getType() == Material.WRITTEN_BOOK){
                event.setCancelled(true);
                ChatCommand.mute = true;
                player.sendMessage(CHPlugin.prefix + "§cDu hast den Chat muted!");
                player.closeInventory();
                ChatIntFac.newInterface(player);
            }
            // Slowmode switches between 10 seconds when turned on and 0 when turned off.
            if(item.getType() == Material.CLOCK){
                event.setCancelled(true);
                if(ChatCommand.slowtimebool){
                    ChatCommand.slowtimebool = false;
                    ChatCommand.slowtime = 0;
                    player.sendMessage(CHPlugin.prefix + "Du hast den Slowmode Chat ausgemacht!");
                } else {
                    ChatCommand.slowtimebool = true;
                    ChatCommand.slowtime = 10;
                    player.sendMessage(CHPlugin.prefix + "Du hast den Slowmode Chat angemacht! Slowtime: 10 Sek!");
                }
                player.closeInventory();
                ChatIntFac.newInterface(player);
            }
            if(item.getType() == Material.SPRUCE_DOOR){
                event.setCancelled(true);
                player.closeInventory();
                MainIntFace.newInventory(player);
            }
        }
    }

}
