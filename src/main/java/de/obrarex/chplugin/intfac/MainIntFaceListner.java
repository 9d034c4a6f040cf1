/*
 * Routes clicks in the main menu to the four submenus. The check compares against MainIntFace.i by
 * identity, so a clicked inventory counts only if it is that shared instance. Clicks in the
 * player's own inventory pass normally. Each submenu opens after the main menu is closed.
 */
package de.obrarex.chplugin.intfac;

import de.obrarex.chplugin.ch.CHInterface;
import de.obrarex.chplugin.serversettings.ChatIntFac;
import de.obrarex.chplugin.serversettings.SettingIntFac;
import de.obrarex.chplugin.timer.TimerInterface;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Clicks in MainIntFace.i (not in the player's own inventory below it) are cancelled; each icon
 * opens its menu, chosen by material.
 */
public class MainIntFaceListner implements Listener {

    @EventHandler
    public void onInvClick(InventoryClickEvent event){
        Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getCurrentItem();

        if(event.getClickedInventory() == MainIntFace.i){
            // An empty slot gives no item; such a click returns before the cancel and stays
            // uncancelled.
            if(item == null){
                return;
            }
            // Cancelled before routing, so nothing can be taken out, including panes that match no
            // branch.
            event.setCancelled(true);
            // Only the material decides; a glass pane falls through all four tests and opens
            // nothing.
            if(item.getType() == Material.NETHER_STAR){
                player.closeInventory();
                CHInterface.newInventory(player);
            }
            if(item.getType() == Material.CLOCK){
                player.closeInventory();
                TimerInterface.newInventory(player);
            }
            if(item.getType() == Material.COMMAND_BLOCK){
                player.closeInventory();
                SettingIntFac.newInterface(player);
            }
            if(item.getType() == Material.PAPER){
                player.closeInventory();
                ChatIntFac.newInterface(player);
            }
        }
    }
}
