/*
 * Acts only on the ender dragon's death: it clears TimerRun.runtimer and broadcasts the reached
 * time to every online player. The handler names Bukkit's event by its full name because this
 * class has the same simple name.
 */
package de.obrarex.chplugin.listener;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.timer.TimerRun;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EntityDeathEvent implements Listener {

    /**
     * The ender dragon's death completes the run: the timer stops and everyone gets the time.
     */
    @EventHandler
    public void onEntityDeath(org.bukkit.event.entity.EntityDeathEvent event){
        // Every other entity death, players included, is ignored here.
        if(event.getEntityType() != EntityType.ENDER_DRAGON){
            return;
        }
        TimerRun.runtimer = false;
        for (Player player : Bukkit.getOnlinePlayers()) {
            player.sendMessage(CHPlugin.prefix + "§aDer Enderdrache ist besiegt! Die Challenge ist geschafft! §bZeit§7: §6"
                    + TimerRun.timehour0 + "h " + TimerRun.timemin0 + "m " + TimerRun.timesek0 + "s");
        }
    }
}
