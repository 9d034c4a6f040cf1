/*
 * Runs as a repeating task that, while the timer runs and CHon.nosh is set, turns any sneaking
 * online player into a spectator, stops the timer and tells that player. If nosh is off while the
 * timer runs, the task cancels itself.
 */
package de.obrarex.chplugin.noshift;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.ch.CHon;
import de.obrarex.chplugin.timer.TimerRun;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class noShift extends BukkitRunnable {

    /**
     * Static flag that is reset right after it is handled, so one player's sneak does not carry
     * over to the next player in the loop.
     */
    public static boolean pressed = false;

    //Runnable

    @Override
    public void run() {

        if (TimerRun.runtimer){
            if(CHon.nosh){
                for (Player pla : Bukkit.getOnlinePlayers()){
                    if(pla.isSneaking()){
                        pressed = true;
                    }
                    if(pressed){
                        pla.setGameMode(GameMode.SPECTATOR);
                        TimerRun.runtimer = false;
                        pla.sendMessage(CHPlugin.prefix + "§cEin Spieler hat gesneakt!");
                        pressed = false;
                    }
                }
            } else {
                // This is reached only while the timer runs, so with the timer stopped the task
                // keeps being scheduled even when nosh is off.
                this.cancel();
            }
        }

    }

    //Plugin Variable

    public CHPlugin plugin;

    public noShift(CHPlugin main) {
        plugin = main;
    }
}
