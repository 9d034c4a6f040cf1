/*
 * Reacts to clicks in TimerInterface's menu by item type. Lime dye starts the timer, red dye stops
 * it, gray dye zeroes the counters, the clock flips whether TimerRun shows anything, the door goes
 * to the main menu, and panes only cancel. It writes the same static fields in TimerRun and
 * TimerCommand that the command does. Unlike the command, stop and reset here don't write the
 * counters to the config.
 */
package de.obrarex.chplugin.timer;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.intfac.MainIntFace;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class TimerInterfaceListener implements Listener {

    @EventHandler
    public void onInvEc(InventoryClickEvent event){
        Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getCurrentItem();

        // Only clicks in the menu itself, not in the player's own inventory below it.
        if(event.getClickedInventory() == TimerInterface.i){
            // Empty slots and items without meta return before the click is cancelled.
            if(item == null || !item.hasItemMeta()){
                return;
            }
            // Stop keeps the menu open and plays the sound for every online player.
            if (item.getType() == Material.RED_DYE) {
                TimerRun.runtimer = false;
                player.sendMessage(CHPlugin.prefix + "§bDer §6Timer §bwurde §cgestopt§7!");
                event.setCancelled(true);

                for (final Player player1 : Bukkit.getOnlinePlayers()) {
                    player1.playSound(player1.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 2, 1);
                }


            }

            // Reset changes only the in-memory counters, so the config keeps the last saved
            // values, and only the clicking player hears the sound.
            if (item.getType() == Material.GRAY_DYE) {
                TimerRun.runtimer = false;
                player.sendMessage(CHPlugin.prefix + "§bDer §6Timer §bwurde §7resetet§7!");
                TimerRun.timesek0 = 0;
                TimerRun.timemin0 = 0;
                TimerRun.timehour0 = 0;
                event.setCancelled(true);
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 2, 1);
            }

            // This flips the same showtimer flag as the command's show argument.
            if (item.getType() == Material.CLOCK) {
                event.setCancelled(true);
               if(TimerCommand.showtimer == true){
                   TimerCommand.showtimer = false;
                   player.sendMessage(CHPlugin.prefix + ChatColor.GRAY + "Der Timer wird nicht mehr angezeigt!");
               }else{
                   TimerCommand.showtimer = true;
                   player.sendMessage(CHPlugin.prefix + ChatColor.GRAY + "Der Timer wird angezeigt!");
               }
            }

            if (item.getType() == Material.LIME_DYE) {
                TimerRun.runtimer = true;
                // firstrun is shared with TimerCommand, so the health and food refill happens once
                // in total across both ways of starting.
                if(TimerCommand.firstrun == false){
                    player.setHealth(20);
                    player.setFoodLevel(20);
                    TimerCommand.firstrun = true;
                }
                player.sendMessage(CHPlugin.prefix + "§bDer §6Timer §bwurde §agestartet§7!");
                // Start is the only action here besides the door that closes the menu.
                player.closeInventory();
                event.setCancelled(true);
                for (final Player player1 : Bukkit.getOnlinePlayers()) {
                    player1.playSound(player1.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 2, 1);
                }
            }


            if(item.getType() == Material.SPRUCE_DOOR){
                event.setCancelled(true);
                player.closeInventory();
                MainIntFace.newInventory(player);
            }

            if (item.getType() == Material.LIGHT_GRAY_STAINED_GLASS_PANE) {
                event.setCancelled(true);
            }
        }
    }
}
