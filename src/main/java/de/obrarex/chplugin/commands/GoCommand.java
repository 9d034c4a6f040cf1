/*
 * Teleports the calling player, either to another online player named in one argument or to
 * whole-number x, y, z coordinates in the caller's current world. Players need ch.go or ch.*, and
 * no arguments show the usage lines. Tab completion lists online display names for the first
 * argument only.
 */
package de.obrarex.chplugin.commands;

import de.obrarex.chplugin.CHPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class GoCommand implements CommandExecutor, TabCompleter {
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
        if(sender instanceof Player){
            Player p = (Player) sender;
            if((p.hasPermission("ch.go") || p.hasPermission("ch.*"))) {
                if(args.length == 0) {
                    p.sendMessage(CHPlugin.prefixerr + "§7-----------------------------");
                    p.sendMessage(CHPlugin.prefixerr + "§bBefehle für den Command§7:");
                    p.sendMessage(CHPlugin.prefixerr + "§b/go [Player]");
                    p.sendMessage(CHPlugin.prefixerr + "§b/go [x] [y] [z]");
                    p.sendMessage(CHPlugin.prefixerr + "§7-----------------------------");
                    return true;
                }
                if(args.length == 1) {
                    // getPlayer gives null when no online player matches. If o is null,
                    // o.getDisplayName() throws at the latest, and any exception in this block is
                    // reported as the player being offline.
                    Player o = Bukkit.getPlayer(args[0]);
                    try {
                        p.teleport(o);
                        p.sendMessage(CHPlugin.util + "§aDu hast dich zu §6" + o.getDisplayName() + "§a geportet");
                    } catch (Exception e){
                        p.sendMessage(CHPlugin.prefixerr + "§cDer Spieler ist offline!");
                    }
                    return true;
                }
                // For example, "10 64 -5" lands at x=10, y=64, z=-5 with yaw and pitch 0; a value
                // that is not a whole number gets a request for numbers. Two arguments, or more
                // than three, do nothing but show the usage text.
                if(args.length == 3){
                    try {
                        // Integer.valueOf rejects decimals such as "10.5" by throwing
                        // NumberFormatException. The int values widen to the double coordinates
                        // that Location takes.
                        Location loc = new Location(p.getWorld(), Integer.valueOf(args[0]), Integer.valueOf(args[1]), Integer.valueOf(args[2]));
                        p.teleport(loc);
                        p.sendMessage(CHPlugin.util + "Du wurdest zu " + args[0] + ", " + args[1] + ", " + args[2] + " teleported!");
                    } catch (NumberFormatException e) {
                        p.sendMessage(CHPlugin.prefixerr + "§cBitte gebe eine Zahl ein!");
                    }
                    return true;
                }
            } else {
                p.sendMessage(CHPlugin.prefixerr + "§cDu hast keine Recht für den Befehl!");
                return true;
            }
        }
        // Also reached for console senders; false lets Bukkit print the configured usage.
        return false;
    }
    public List<String> onTabComplete(CommandSender Sender, Command cmd, String Alias,String[] args){
        ArrayList<String> vl = new ArrayList<>();
        // Guards args[args.length - 1] below from reading index -1.
        if(args.length == 0){
            return vl;
        }
        if(args.length == 1){
            for(Player p : Bukkit.getOnlinePlayers()){
                vl.add(p.getDisplayName());
            }
        }
        ArrayList<String> completer = new ArrayList<>();
        String last = args[ args.length -1].toLowerCase();
        for(String s : vl)
        {
            String s1 = s.toLowerCase();
            if(s1.startsWith(last))
            {
                completer.add(s);
            }
        }
        return completer;
    }
}
