/*
 * Cancels every crafting attempt while CHon.BWon is set and messages the crafter; with the flag
 * off the event passes untouched.
 */
package de.obrarex.chplugin.bw;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.ch.CHon;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

/**
 * While the BedWars challenge is on, nothing can be crafted: goods only come from /shop.
 */
public class BedWarsCHListner implements Listener {

    @EventHandler
    public void onCraft(CraftItemEvent event){
        if(CHon.BWon){
            // The clicker is cast to Player only for the message; cancelling alone already keeps
            // the result from being taken.
            event.setCancelled(true);
            ((Player) event.getWhoClicked()).sendMessage(CHPlugin.prefixerr + "§cDu kannst nur Sachen mit /shop kaufen");
        }
    }
}
