/*
 * Runs a temperature challenge. Each registered player holds a value that starts at 37.0, and a
 * task started by start() calls checkBlock once a second for every online player while the timer
 * runs. Looking at fire, a campfire or lava within five blocks raises the value by 0.1, and
 * looking at nothing lowers it by 0.1. A player at 50 or more, or at 15 or less, is kicked.
 */
package de.obrarex.chplugin.Challenge;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.ch.CHon;
import de.obrarex.chplugin.timer.TimerRun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.FluidCollisionMode;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.RayTraceResult;

public class TemperatureRun {

    public static ArrayList<Material> blockinnear = new ArrayList<>();
    public static HashMap<UUID, Double> temperatur = new HashMap<>();
    public static int tick = 2;

    /**
     * Keeps an existing value, so calling it every second while the timer is stopped resets no
     * one.
     */
    public static void register(Player player){
        if (!temperatur.containsKey(player.getUniqueId())){
            temperatur.put(player.getUniqueId(), 37.0);
        }
    }

    /**
     * Resets the value to 37.0 rather than removing the entry; an unknown player only causes a
     * console message.
     */
    public static void unregister(Player player){
        OfflinePlayer oplayer = Bukkit.getOfflinePlayer(player.getUniqueId());
        if (temperatur.containsKey(player.getUniqueId())){
            temperatur.put(player.getUniqueId(), 37.0);
        } else {
            System.out.println(CHPlugin.prefixerr + ChatColor.RED + "Dieser Spieler ist nicht registriert! (" + oplayer.getName() + "/" + oplayer.getUniqueId() + ")");
        }
    }

    /**
     * The player must already have a value, since temperatur.get is unboxed to double. Worlds
     * whose name contains nether are skipped, so there the value neither changes nor leads to a
     * kick.
     */
    public static void checkBlock(Player player){
        if (player.getWorld().getName().contains("nether")){
            return;
        }

        // Traces up to 5 blocks along the view, fluids included; looking at nothing cools by 0.1
        // per call.
        RayTraceResult b = player.rayTraceBlocks(5, FluidCollisionMode.ALWAYS);
        if (b == null){
            double i = temperatur.get(player.getUniqueId());
            temperatur.remove(player.getUniqueId());
            temperatur.put(player.getUniqueId(), i - 0.1);
            blockinnear.clear();
        }else {
            // The list is static and shared by all players; it holds only the block just hit.
            blockinnear.clear();
            blockinnear.add(b.getHitBlock().getType());
            // Any other block leaves the value unchanged.
            if (blockinnear.contains(Material.CAMPFIRE) || blockinnear.contains(Material.FIRE) || blockinnear.contains(Material.LAVA)){
                double i = temperatur.get(player.getUniqueId());
                temperatur.remove(player.getUniqueId());
                temperatur.put(player.getUniqueId(), i + 0.1);
                blockinnear.clear();
            }
        }
        double temp = temperatur.get(player.getUniqueId());
        // From 37.0, about 130 heating steps reach 50 and about 220 cooling steps reach 15, so
        // looking at nothing leads to a kick after roughly 220 seconds.
        if (temp >= 50){
            player.kickPlayer("Du hast eine zu hoch Temperature!");
        }
        if (temp <= 15){
            player.kickPlayer("Du hast eine zu geringe Temperature!");
        }
    }

    public static void start(){
        // stop() cleared every value, so the players online now start again at 37.0.
        for (Player player : Bukkit.getOnlinePlayers()){
            register(player);
        }
        // Each call starts another task, which cancels itself once CHon.temperature is false.
        new BukkitRunnable(){

            @Override
            public void run() {
                if (!CHon.temperature){
                    cancel();
                    return;
                }
                if (!TimerRun.runtimer){
                    for (Player player : Bukkit.getOnlinePlayers()){
                        register(player);
                    }
                    return;
                }
                for (Player player : Bukkit.getOnlinePlayers()){
                    checkBlock(player);
                }
            }
        }.runTaskTimer(CHPlugin.getInstance(), 0, 20L);

    }

    /**
     * Clears the values only; a task already started keeps running until CHon.temperature is
     * false, and start() registers the online players again.
     */
    public static void stop(){
        temperatur.clear();
        blockinnear.clear();
    }

}
