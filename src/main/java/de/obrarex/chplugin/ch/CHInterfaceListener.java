/*
 * Handles clicks in the challenge menu built by CHInterface. It ignores clicks in any other
 * inventory, then branches on the clicked item's material to toggle the matching static flag in
 * CHon, start or stop that challenge's task, and usually rebuild and reopen the menu so the icon's
 * lore follows the new state. Clicks on items in the menu end up cancelled, so they cannot be
 * taken out. Several branches also set TimerCommand.showtimer, clearing it while DeathSwap or
 * DeathRun is enabled and setting it when those are disabled or when Temperature or CPS is
 * enabled.
 */
package de.obrarex.chplugin.ch;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.Challenge.CPSRun;
import de.obrarex.chplugin.Challenge.TemperatureRun;
import de.obrarex.chplugin.deathRun.DeathRunBuilder;
import de.obrarex.chplugin.intfac.MainIntFace;
import de.obrarex.chplugin.nnu.NNUCH;
import de.obrarex.chplugin.noshift.noShift;
import de.obrarex.chplugin.timer.TimerCommand;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class CHInterfaceListener implements Listener {

    /**
     * Passed to each challenge task constructed here and used as the owner when scheduling those
     * tasks.
     */
    public CHPlugin plugin;

    public CHInterfaceListener(CHPlugin main) {
        this.plugin = main;
    }

    @EventHandler
    public void onInvClick(InventoryClickEvent event) {
        // The cast assumes every clicker is a Player.
        Player player = (Player) event.getWhoClicked();
        ClickType clickType = event.getClick();
        ItemStack item = event.getCurrentItem();

        // Only clicks in the menu itself, not in the player's own inventory below it.
        if(event.getClickedInventory() == CHInterface.i){
            // Empty slots and items without meta return before any cancel, so such clicks are not
            // cancelled; every item the menu builder places has meta set.
            if (item == null || !item.hasItemMeta()) {
                return;
            }
            // NoShift toggles on CHon.nosh; disabling only clears the flag and does not cancel the
            // task started on enable.
            if(item.getType() == Material.BARRIER){
               if(CHon.nosh == true) {
                    event.setCancelled(true);
                    CHon.nosh = false;
                   player.closeInventory();
                   player.sendMessage(CHPlugin.prefix + "§aDu hast die §b§lNo§6§lShift§r-Challange §causgemacht!");
                   // newInventory rewrites the shared menu and reopens it right after the close,
                   // so the barrier's lore flips to the opposite action.
                   CHInterface.newInventory(player);
                   player.playSound(player.getLocation(),Sound.BLOCK_NOTE_BLOCK_PLING,2,1);
               } else {
                   event.setCancelled(true);
                   CHon.nosh = true;
                   // Runs every 20 ticks, about once a second, after a 20-tick delay; each enable
                   // schedules a new task.
                   new noShift(plugin).runTaskTimer(plugin,20,20);
                   player.closeInventory();
                   player.sendMessage(CHPlugin.prefix + "§aDu hast die §b§lNo§6§lShift§r-Challange §aangemacht!");
                   CHInterface.newInventory(player);
                   player.playSound(player.getLocation(),Sound.BLOCK_NOTE_BLOCK_PLING,2,1);
               }
            }

            if(item.getType() == Material.MINECART){
                if(CHon.nnion == true) {
                    event.setCancelled(true);
                    CHon.nnion = false;
                    player.closeInventory();
                    player.sendMessage(CHPlugin.prefix + "§aDu hast die §b§lNNU§r-Challange §causgemacht!");
                    CHInterface.newInventory(player);
                    player.playSound(player.getLocation(),Sound.BLOCK_NOTE_BLOCK_PLING,2,1);
                } else {
                    event.setCancelled(true);
                    CHon.nnion = true;
                    // Scheduled with no delay to run every tick; as with NoShift, turning the
                    // challenge off clears only the flag.
                    new NNUCH(plugin).runTaskTimer(plugin,0,1);
                    player.closeInventory();
                    player.sendMessage(CHPlugin.prefix + "§aDu hast die §b§lNNU§r-Challange §aangemacht!");
                    CHInterface.newInventory(player);
                    player.playSound(player.getLocation(),Sound.BLOCK_NOTE_BLOCK_PLING,2,1);
                }
            }

            // A red bed means BedWars is off, so this branch only ever enables it; the rebuilt
            // menu then shows a green bed, which the next branch turns off again.
            if(item.getType() == Material.RED_BED){
               event.setCancelled(true);
               CHon.BWon = true;
               player.closeInventory();
               player.sendMessage(CHPlugin.prefix + "§aDu hast die §c§lBed§7§lWars§r-Challange §aangemacht!");
               CHInterface.newInventory(player);
               player.playSound(player.getLocation(),Sound.BLOCK_NOTE_BLOCK_PLING,2,1);
            }

            if(item.getType() == Material.GREEN_BED){
               event.setCancelled(true);
               player.closeInventory();
               CHon.BWon = false;
               player.sendMessage(CHPlugin.prefix + "§cDu hast die §c§lBed§7§lWars§r-Challange§c ausgemacht!");
               CHInterface.newInventory(player);
               player.playSound(player.getLocation(),Sound.BLOCK_NOTE_BLOCK_PLING,2,1);
            }

            // DeathSwap toggles without rebuilding the menu, so the totem's lore keeps its old
            // wording until another click rebuilds it.
            if(item.getType() == Material.TOTEM_OF_UNDYING){
               event.setCancelled(true);
               if(CHon.deathSwap){
                   TimerCommand.showtimer = true;
                   CHon.deathSwap = false;
                   player.sendMessage(CHPlugin.prefix + "§bDeathSwap wurde §c§ldeaktiviert§7!");
               } else {
                   CHon.deathSwap = true;
                   TimerCommand.showtimer = false;
                   player.sendMessage(CHPlugin.prefix + "§bDeathSwap wurde §a§laktiviert§7!");
               }
            }

            // Temperature rebuilds the menu before starting or stopping TemperatureRun, then
            // returns so the door check below never runs for this click; the cancel has already
            // happened.
            if(item.getType() == Material.CAMPFIRE){
                event.setCancelled(true);
                if(CHon.temperature){
                    CHon.temperature = false;
                    CHInterface.newInventory(player);
                    TemperatureRun.stop();
                    player.sendMessage(CHPlugin.prefix + "§bTemperature wurde §c§ldeaktiviert§7!");
                } else {
                    CHon.temperature = true;
                    TimerCommand.showtimer = true;
                    CHInterface.newInventory(player);
                    TemperatureRun.start();
                    player.sendMessage(CHPlugin.prefix + "§bTemperature wurde §a§laktiviert§7!");

                }
                return;
            }

            // Also returns early; a plain click toggles CHon.cps without starting any task here.
            if(item.getType() == Material.BLAZE_POWDER){
                event.setCancelled(true);
                // Shift-click opens the CPS settings instead of toggling
                if(clickType.isShiftClick()){
                    CPSRun.createInventory(player);
                    return;
                }
                if(CHon.cps){
                    CHon.cps = false;
                    CHInterface.newInventory(player);
                    player.sendMessage(CHPlugin.prefix + "§bCPS wurde §c§ldeaktiviert§7!");
                } else {
                    CHon.cps = true;
                    TimerCommand.showtimer = true;
                    CHInterface.newInventory(player);
                    player.sendMessage(CHPlugin.prefix + "§bCPS wurde §a§laktiviert§7!");
                }
                return;
            }

            // Turning DeathRun off only clears the flag and sets the timer flag; it does not undo
            // the border or move players back.
            if(item.getType() == Material.SHIELD){
                event.setCancelled(true);
                if(CHon.deathrun){
                    CHon.deathrun = false;
                    TimerCommand.showtimer = true;
                    player.sendMessage(CHPlugin.prefix + "§c§lDeathRun§r wurde §c§ldeaktiviert§7!");
                } else {
                    // Every online player is moved to one block above the highest block at 0,0 in
                    // the world named "world", where the height is read too.
                    // Bukkit.getWorld returns null if no world by that name is loaded.
                    for (Player players : Bukkit.getOnlinePlayers()) {
                        // The flag and timer settings are written once per online player but end
                        // at the same values; the loop runs at least once because the clicking
                        // player is online.
                        CHon.deathrun = true;
                        TimerCommand.showtimer = false;
                        World world = Bukkit.getWorld("world");
                        // Example: if getHighestY returns 70 for 0,0, every player lands at x 0, y
                        // 71, z 0.
                        Location loc = new Location(Bukkit.getWorld("world"), 0, (DeathRunBuilder.getHighestY(world, 0, 0) + 1), 0);
                        WorldBorder worldBorder = world.getWorldBorder();
                        worldBorder.setCenter(0, 0);
                        // A size of 20 is the border's full width, so with the centre at 0,0 it
                        // spans from -10 to 10 on both axes.
                        worldBorder.setSize(20);
                        players.teleport(loc);
                    }
                    player.sendMessage(CHPlugin.prefix + "§c§lDeathRun§r wurde §a§laktiviert§7!");
                }
            }

            // Reached by every branch that did not return: the door closes this menu and opens the
            // main one, and any other item, filler panes included, is cancelled here so nothing
            // can be moved out of the menu.
            if(item.getType() == Material.SPRUCE_DOOR) {
                event.setCancelled(true);
                player.closeInventory();
                MainIntFace.newInventory(player);
            } else {
                event.setCancelled(true);
            }

        }

    }

}
