/*
 * Counterpart of JoinEvent: replaces the quit message and unregisters the leaving player from
 * TemperatureRun, so a player who is gone stays registered no longer.
 */
package de.obrarex.chplugin.listener;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.Challenge.TemperatureRun;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveEvent implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent event){
        event.setQuitMessage(CHPlugin.prefix + "§6" + event.getPlayer().getDisplayName() + "§c hat den Server verlassen!");
        TemperatureRun.unregister(event.getPlayer());
    }
}
