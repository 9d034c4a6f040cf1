/*
 * Handles the challenge command for players holding ch.ch or ch.*. With no arguments it opens the
 * interface built by MainIntFace. With "bw" or "nnu" it flips the matching public flag on CHon and
 * confirms the new state in chat. Turning nnu on also starts an NNUCH task, so the flag and the
 * running task are set together here. Two arguments print the usage lines.
 */
package de.obrarex.chplugin.commands;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.ch.CHon;
import de.obrarex.chplugin.intfac.MainIntFace;
import de.obrarex.chplugin.nnu.NNUCH;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CHCommand implements CommandExecutor {
    public boolean onCommand(CommandSender Sender, Command command,String alias,String[] args) {
        if(Sender instanceof Player){
            final Player p = (Player) Sender;
            if(p.hasPermission("ch.ch")|| p.hasPermission("ch.*")) {
                if (args.length == 0) {
                    MainIntFace.newInventory(p);
                    return true;
                }
                // A single argument other than bw or nnu matches neither branch, so only the usage
                // text is shown.
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("bw")) {
                        // The flag is a static field shared by all callers, not a per-player
                        // setting. Each call flips it once, so two calls go off, on, off.
                        if(CHon.BWon){
                            CHon.BWon = false;
                            p.sendMessage(CHPlugin.prefix + "Du hast die §c§lBed§7§lWars §rChallange ausgemacht!");
                        } else {
                            CHon.BWon = true;
                            p.sendMessage(CHPlugin.prefix + "Du hast die §c§lBed§7§lWars §rChallange angemacht!");
                        }
                        return true;
                    }
                    if(args[0].equalsIgnoreCase("nnu")){
                        if(CHon.nnion){
                            CHon.nnion = false;
                            p.sendMessage(CHPlugin.prefix + "Du hast die §b§lNNU §rChallange ausgemacht!");
                        } else {
                            CHon.nnion = true;
                            // A delay of 0 and a period of 1 run the task every server tick,
                            // starting at once. A new task is started on each switch to on, while
                            // switching off here only clears the flag.
                            new NNUCH((CHPlugin) CHPlugin.getInstance()).runTaskTimer(CHPlugin.getInstance(), 0, 1);
                            p.sendMessage(CHPlugin.prefix + "Du hast die §b§lNNU §rChallange angemacht!");
                        }
                        return true;
                    }
                }
                if(args.length == 2){
                    p.sendMessage(CHPlugin.prefixerr + "§7-----------------------------------------");
                    p.sendMessage(CHPlugin.prefixerr + "§bBefehle für den Command§7:");
                    p.sendMessage(CHPlugin.prefixerr + "§b/challange");
                    p.sendMessage(CHPlugin.prefixerr + "§b/challange [bw/nnu]");
                    p.sendMessage(CHPlugin.prefixerr + "§7-----------------------------------------");
                    return true;
                }
            } else {
                p.sendMessage(CHPlugin.prefixerr + "§cDu hast keine Rechte für den Befehl!");
                return true;
            }
        }
        // Returning false makes Bukkit send the command's configured usage message. This happens
        // for console senders and for three or more arguments.
        return false;
    }
}
