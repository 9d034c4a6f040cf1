/*
 * Runs as a repeating task that, while CHon.nnion and TimerRun.runtimer are both set, checks each
 * non-spectator online player's block height against a reference height kept per world (overworld,
 * nether, end). A reference is captured only while update is false, and then update is set true.
 * It is released again when a player stands one block below it. A player who stands exactly one
 * block above the reference of their world is put into spectator mode and the timer is stopped.
 * The reference fields and the update flag are shared by all players, and players are handled one
 * after another in the loop. When nnion is off, the task cancels itself.
 */
package de.obrarex.chplugin.nnu;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.ch.CHon;
import de.obrarex.chplugin.timer.TimerRun;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class NNUCH extends BukkitRunnable {

    /**
     * Reference block heights for the overworld, nether and end. A capture writes only the one for
     * the player's current world.
     */
    int locw = 0;
    int locn = 0;
    int loce = 0;
    /**
     * Block height of the player currently being checked, read fresh on every pass of the loop.
     */
    int locup = 0;
    /**
     * True while a reference is held. It starts false, so the first player checked sets the first
     * reference.
     */
    boolean update = false;

    //Run

    @Override
    public void run() {

        // With nnion off the task is cancelled for good, whereas an off timer only skips the
        // checks and the task keeps running.
        if (CHon.nnion){
            if (TimerRun.runtimer){
                for(Player player : Bukkit.getOnlinePlayers()){
                    if(player.getGameMode() != GameMode.SPECTATOR){
                        if(!update){
                            // Worlds are matched by reference against the worlds looked up by
                            // name. A player in any other world captures nothing, yet update still
                            // becomes true below.
                            if(player.getWorld() == Bukkit.getWorld("world")){
                                locw = player.getLocation().getBlockY();
                            } else if (player.getWorld() == Bukkit.getWorld("world_nether")){
                                locn = player.getLocation().getBlockY();
                            } else if (player.getWorld() == Bukkit.getWorld("world_the_end")){
                                loce = player.getLocation().getBlockY();
                            }
                            update = true;
                        }
                        // Going one block down from the reference of the player's world releases
                        // the reference, so it is captured again on the next pass. Example:
                        // reference 64, player at 63.
                        locup = player.getLocation().getBlockY();
                        if((player.getWorld() == Bukkit.getWorld("world_nether") ? locn : player.getWorld() == Bukkit.getWorld("world_the_end") ? loce : locw)-1 == locup){
                            update = false;
                        }
                        // Only a height of exactly reference + 1 triggers, e.g. reference 64 in
                        // the overworld and player at 65 gives 64 + 1 == 65.
                        if(player.getWorld() == Bukkit.getWorld("world")){
                            if(locw+1 == locup){
                                player.setGameMode(GameMode.SPECTATOR);
                                player.sendMessage(CHPlugin.prefix + "§cEin Spieler ist nach oben gelaufen!");
                                TimerRun.runtimer = false;
                            }
                        } else if (player.getWorld() == Bukkit.getWorld("world_nether")){
                            if(locn+1 == locup){
                                player.setGameMode(GameMode.SPECTATOR);
                                player.sendMessage(CHPlugin.prefix + "§cEin Spieler ist nach oben gelaufen!");
                                TimerRun.runtimer = false;
                            }
                        } else if (player.getWorld() == Bukkit.getWorld("world_the_end")){
                            if(loce+1 == locup){
                                player.setGameMode(GameMode.SPECTATOR);
                                player.sendMessage(CHPlugin.prefix + "§cEin Spieler ist nach oben gelaufen!");
                                TimerRun.runtimer = false;
                            }
                        }
                    }
                }
            }
        } else  {
            this.cancel();
        }
    }

    //Plugin Variable

    public CHPlugin plugin;

    public NNUCH(CHPlugin main) {
        plugin = main;
    }
}
