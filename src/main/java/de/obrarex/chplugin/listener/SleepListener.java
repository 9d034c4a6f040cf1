/*
 * Turns the sleeper's world to day as soon as anyone enters a bed, and tells every online player.
 */
package de.obrarex.chplugin.listener;

import de.obrarex.chplugin.CHPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;

public class SleepListener implements Listener {

    /**
     * One player in a bed is enough: the world becomes day (1000, as /day).
     */
    @EventHandler
    public void onSleep(PlayerBedEnterEvent event){
        Player player = event.getPlayer();
        // Only the sleeper's world changes, though the message reaches players in all worlds.
        player.getWorld().setTime(1000);
        for (Player player1 : Bukkit.getOnlinePlayers()) {
            player1.sendMessage(CHPlugin.prefix + "§6" + player.getDisplayName() + "§a hat geschlafen, es ist jetzt Tag!");
        }
    }
}
