/*
 * On any player death, makes the dead player a spectator and clears TimerRun.runtimer. Then it
 * broadcasts the name with the hour, minute and second values TimerRun holds at that moment.
 */
package de.obrarex.chplugin.listener;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.timer.TimerRun;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathEvent implements Listener {

    /**
     * A death ends the run as NNU and NoShift end it: the player watches, the timer stops, and
     * everyone is told who died and the time reached.
     */
    @EventHandler
    public void onDeath(PlayerDeathEvent event){
        Player player = event.getEntity();
        // Only the dead player switches mode; everyone else keeps playing, while the timer stops
        // for all.
        player.setGameMode(GameMode.SPECTATOR);
        TimerRun.runtimer = false;
        for (Player player1 : Bukkit.getOnlinePlayers()) {
            player1.sendMessage(CHPlugin.prefix + "§c" + player.getDisplayName() + " ist gestorben! §bZeit§7: §6"
                    + TimerRun.timehour0 + "h " + TimerRun.timemin0 + "m " + TimerRun.timesek0 + "s");
        }
    }
}
