/*
 * Replaces the default join message with a prefixed, coloured one and registers the joining player
 * with TemperatureRun; LeaveEvent undoes the registration on quit.
 */
package de.obrarex.chplugin.listener;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.Challenge.TemperatureRun;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    /**
     * TimerRun and TemperatureRun read the temperature of every online player, so each one is
     * registered on joining.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        event.setJoinMessage(CHPlugin.prefix + "§6" + event.getPlayer().getDisplayName() + "§a ist dem Server beigetreten!");
        TemperatureRun.register(event.getPlayer());
    }
}
