/*
 * Holds the DeathRun state as static fields and provides the setters that the command and the
 * timer call. A map stores each player's last block X under their display name. Other fields hold
 * the player limit, the Z half-width that the move listener enforces, and the start and playgame
 * flags that gate DeathRunRun. The time setters write DeathRunRun's countdown fields. stopGame
 * ends a round by recording final distances and making players spectators. Because every member is
 * static, all classes read and write the same values.
 */
package de.obrarex.chplugin.deathRun;

import de.obrarex.chplugin.CHPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class DeathRunBuilder {

    public static ArrayList<String> players = new ArrayList<String>();
    /**
     * Maps a display name to the block X last recorded by updateWeite; each update overwrites the
     * previous value.
     */
    public static HashMap<String, Integer> weite = new HashMap<String, Integer>();
    /**
     * Lowered by one on each countdown step in DeathRunRun.
     */
    public static int starttime = 120;
    public static int maxplayer = 20;
    /**
     * Z limit read by DeathRunMoveEvent as +boarderp and -boarderp.
     */
    public static int boarderp = 30;
    /**
     * Becomes true when the start countdown reaches zero; while it is true, DeathRunRun runs the
     * play clock.
     */
    public static boolean playgame = false;
    /**
     * Set by the start subcommand and cleared by stop or stopGame; DeathRunRun counts nothing
     * while it is false.
     */
    public static boolean start = false;
    public static Random random;



    /**
     * Records only players who are currently online, storing their block X.
     */
    public static void updateWeite(Player player) {
        if(Bukkit.getOnlinePlayers().contains(player))
        {
            if(weite.containsKey(player.getDisplayName()))
            {
                weite.remove(player.getDisplayName());
                weite.put(player.getDisplayName(), player.getLocation().getBlockX());

            } else {
                weite.put(player.getDisplayName(), player.getLocation().getBlockX());
            }
        }
    }

    public static void setMaxplayer(int mPlayer, Player player){
        maxplayer = mPlayer;
        player.sendMessage(CHPlugin.prefix + "§bDie maximale Spieleranzahl ist jetzt§7:§6 " + DeathRunBuilder.maxplayer);
    }

    /**
     * Sets one unit and zeroes the other two. For example, (90, "m") gives 0:90:0, which
     * DeathRunRun counts as 0:89:59 on its first step. A unit other than h, m or s changes nothing
     * and sends no message.
     */
    public static void setStartTime(int time, String timestring, Player player) {
        if(timestring.equalsIgnoreCase("h")) {
            DeathRunRun.sh = time;
            DeathRunRun.sm = 0;
            DeathRunRun.ss = 0;
            player.sendMessage(CHPlugin.prefix + "§b§lDie Startzeit ist jetzt §6" + time + timestring);
        }
        if(timestring.equalsIgnoreCase("m")) {
            DeathRunRun.sh = 0;
            DeathRunRun.sm = time;
            DeathRunRun.ss = 0;
            player.sendMessage(CHPlugin.prefix + "§b§lDie Startzeit ist jetzt §6" + time + timestring);

        }
        if(timestring.equalsIgnoreCase("s")) {
            DeathRunRun.sh = 0;
            DeathRunRun.sm = 0;
            DeathRunRun.ss = time;
            player.sendMessage(CHPlugin.prefix + "§b§lDie Startzeit ist jetzt §6" + time + timestring);

        }
    }

    /**
     * Scans down from y 255 and returns the first y whose block is not air. For example, with
     * grass at y 64 and air above it, the result is 64. If the whole column down to y 1 is air,
     * the loop ends with 0 and y 0 itself is never tested.
     */
    public static int getHighestY(World world, int x, int z){
        int y = 255;
        while (y > 0){
            Location newLoc = new Location(world, x, y, z);
            if (!newLoc.getBlock().getType().equals(Material.AIR)){
                return y;
            } y--;
        }

        return y;
    }

    public static void setBoarder(int boarderdistance, Player player){
        DeathRunBuilder.boarderp = boarderdistance;
        player.sendMessage(CHPlugin.prefix + "§bDie boarder ist jetzt bei +/- §6" + DeathRunBuilder.boarderp);
    }

    /**
     * Same rule as setStartTime, applied to the play clock h:m:s.
     */
    public static void setPlayTime(int time, String timestring, Player player) {
        if(timestring.equalsIgnoreCase("h")) {
            DeathRunRun.h = time;
            DeathRunRun.m = 0;
            DeathRunRun.s = 0;
            player.sendMessage(CHPlugin.prefix + "§b§lDie Spielzeit ist jetzt §6" + time + timestring);
        }
        if(timestring.equalsIgnoreCase("m")) {
            DeathRunRun.h = 0;
            DeathRunRun.m = time;
            DeathRunRun.s = 0;
            player.sendMessage(CHPlugin.prefix + "§b§lDie Spielzeit ist jetzt §6" + time + timestring);

        }
        if(timestring.equalsIgnoreCase("s")) {
            DeathRunRun.h = 0;
            DeathRunRun.m = 0;
            DeathRunRun.s = time;
            player.sendMessage(CHPlugin.prefix + "§b§lDie Spielzeit ist jetzt §6" + time + timestring);

        }
    }

    /**
     * For each online player, stores their final X, switches them to spectator and shows their own
     * distance. It then shows the whole map with braces stripped, for example "A=153, B=90".
     */
    public static void stopGame(){
        for (Player player : Bukkit.getServer().getOnlinePlayers()) {

            DeathRunBuilder.updateWeite(player);
            player.sendMessage(CHPlugin.prefix + "§c§lDas Spiel wurde beendet!");
            player.setGameMode(GameMode.SPECTATOR);
            player.sendMessage(CHPlugin.prefix + "§bDeine Reichweite§7:§b " + DeathRunBuilder.weite.get(player.getDisplayName()));
            if(player.hasPermission("ch.ch") || player.hasPermission("ch.*")) {
                player.sendMessage(CHPlugin.prefix + "Das Spiel wurde gestoppt/Zeit ist abgelaufen!");
            }
            DeathRunBuilder.playgame = false;
            DeathRunBuilder.start = false;
            player.sendMessage(DeathRunBuilder.weite.toString().replace("{", "").replace("}", ""));
        }
    }

}
