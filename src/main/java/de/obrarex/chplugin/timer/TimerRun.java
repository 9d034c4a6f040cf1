/*
 * A repeating task that advances a seconds/minutes/hours count and redraws each online player's
 * action bar. While runtimer is true, each run adds one second and carries into minutes and hours.
 * While it is false, the count stays and players get the pause animation instead. The counters and
 * flags are static and written directly by TimerCommand and TimerInterfaceListener.
 */
package de.obrarex.chplugin.timer;

import de.obrarex.chplugin.Challenge.TemperatureRun;
import de.obrarex.chplugin.ch.CHon;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TimerRun extends BukkitRunnable {

    public static boolean runtimer = false;
    /**
     * Current pause animation frame, from 0 to 8, shared by all players.
     */
    public static int timerpausstats = 0;

    public static int timesek0;
    public static int timemin0;
    public static int timehour0;


    public void run() {
        if(runtimer) {
            timesek0++;
            // Example: 59 seconds becomes 60, so minutes go up by one and seconds restart at 0.
            if (timesek0 == 60) {
                timemin0++;
                timesek0 = 0;
            }
            if (timemin0 == 60) {
                timehour0++;
                timesek0 = 0;
                timemin0 = 0;

            }

            if(timehour0 == 10){

            }
        }



        for (final Player player : Bukkit.getOnlinePlayers()) {
            String temperanz;
            // This return ends the whole run, not just this player, so once display is off nobody
            // gets an action bar.
            if(TimerCommand.showtimer == false){
                return;
            }
            if(CHon.temperature) {
                double temp = TemperatureRun.temperatur.get(player.getUniqueId());
                temperanz = "§7 | Temperatur: " + temp;
            }else{
                temperanz = "";
            }

            // The format uses the largest nonzero unit. Example: 0 h 3 m 5 s shows minutes and
            // seconds, while 1 h 0 m 0 s shows all three.
            if (timehour0 != 0 && runtimer) {
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent("§6Timer: §7" + timehour0 + "§6§l h §7" + timemin0 + "§6§l m §7" + timesek0 + "§6§l s" + temperanz));
            } else if (timemin0 != 0 && runtimer) {
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent("§6§lTimer: §7" + timemin0 + "§6§l m §7" + timesek0 + "§6§l s" + temperanz));
            } else if (runtimer) {
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent("§6§lTimer: §7" + timesek0 + "§6§l Sekunden" + temperanz));
            }

            if (runtimer == false) {

                // The frame advances once per player inside the loop, so with two players online
                // the first sees frame 1 and the second frame 2 in the same run.
                if (timerpausstats == 8) {
                    timerpausstats = 0;
                } else {
                    timerpausstats++;
                }
                PausedAnimation.timeranimaton(timerpausstats, player);


            }
        }
    }
}
