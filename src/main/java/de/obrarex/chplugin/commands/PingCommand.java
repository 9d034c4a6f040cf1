/*
 * Reports the latency PingUtil gives for the sender or for a named player, colouring the sender's
 * own value by range. The last measured value and target are kept in public static fields, so they
 * persist between calls and are shared by all callers. Console use only prints a notice.
 */
package de.obrarex.chplugin.commands;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.util.PingUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PingCommand implements CommandExecutor {
    public static int ping = 0;
    public static Player playert;

public boolean onCommand(CommandSender sender,Command cmd,String label, String[] args){
    if(!(sender instanceof Player)){
        System.out.println(CHPlugin.prefixerr +  ChatColor.RED + "Nicht in der Console!");
    } else {
        Player player = (Player) sender;
        if (args.length == 0) {
            ping = 0;
            ping = PingUtil.getPing(player);
            // Up to 10 shows green, 11 to 50 gold, and 51 and above red; for example, 35 ms shows
            // in gold.
            if (ping <= 10) {
                player.sendMessage(CHPlugin.util + "§eDein§a Ping§7: §a" + ping + "§ams");
            } else if (ping <= 50) {
                player.sendMessage(CHPlugin.util + "§eDein§a Ping§7: §6" + ping + "§ams");
            } else if (ping >= 51) {
                player.sendMessage(CHPlugin.util + "§eDein§a Ping§7: §c" + ping + "§ams");
            }
            return true;
        }
        if (args.length == 1) {
            try {
                // Any exception from looking up or measuring the target ends with the not-online
                // message, and ping keeps whatever it held before.
                playert = Bukkit.getPlayer(args[0]);
                ping = PingUtil.getPing(playert);
            }catch (Exception e){
                player.sendMessage(CHPlugin.prefixerr + "§cDer Spieler ist nicht online§7!");
                return true;
            }
            if (ping <= 10) {
                player.sendMessage(CHPlugin.util + "§aPing von Spieler " + args[0] + "§7: §r" + ping + "§ams");
            } else if (ping <= 50) {
                player.sendMessage(CHPlugin.util + "§aPing von Spieler " + args[0] + "§7: §r" + ping + "§ams");
            } else if (ping >= 51) {
                player.sendMessage(CHPlugin.util + "§aPing von Spieler " + args[0] + "§7: §r" + ping + "§ams");
            }
            return true;
        }
    }
    // Reached from the console and with two or more arguments; false lets Bukkit show the usage.
    return false;
    }
}
