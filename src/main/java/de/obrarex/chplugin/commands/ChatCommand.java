/*
 * Keeps chat-control state for /chat in public static fields and lets players with ch.chat or ch.*
 * change it: mute on or off, and slowmode on, off or set to a number of seconds. One argument
 * toggles a setting, two arguments set it explicitly, and no arguments list the subcommands. The
 * command's only lasting effect is changing these fields in place and reporting back to the
 * sender. Tab completion offers the subcommand names and on/off, filtered by the typed prefix.
 */
package de.obrarex.chplugin.commands;

import de.obrarex.chplugin.CHPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class ChatCommand implements CommandExecutor, TabExecutor {
    /**
     * Static fields hold one copy for the whole server and keep their values between calls until
     * they are changed again.
     */
    public static boolean mute = false;
    public static boolean slowtimebool = false;
    public static int slowtime = 0;
    /**
     * Display names of players who turned mute on. Within this class each mute adds one entry and
     * every unmute empties the list, so it only holds names while mute is true.
     */
    public static ArrayList<String> name = new ArrayList<>();

    public boolean onCommand(CommandSender Sender, Command command, String Alias,String[] args){
        // p is null for the console, but it is only used after the instanceof check below.
        Player p = Sender instanceof Player ? (Player) Sender : null;
        // Permission is checked before the player check. A console sender without the permission
        // gets the refusal, while one with it gets the console notice.
        if(Sender.hasPermission("ch.chat")||Sender.hasPermission("ch.*")) {
            if (Sender instanceof Player) {
                if (args.length == 0) {
                    p.sendMessage(CHPlugin.prefixerr + "§7----------------------------------------");
                    p.sendMessage(CHPlugin.prefixerr + "§bBefehle für §6Chat§7:");
                    p.sendMessage(CHPlugin.prefixerr + "§b/chat mute [on/off]");
                    p.sendMessage(CHPlugin.prefixerr + "§b/chat slowmode [on/off/time]");
                    p.sendMessage(CHPlugin.prefixerr + "§7----------------------------------------");
                    return true;
                }
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("mute")) {
                        if (mute) {
                            mute = false;
                            p.sendMessage(CHPlugin.prefix + "§aDer Chat wurde entmuted!");
                            // Unmuting forgets all recorded names, not just this player's.
                            name.clear();
                        } else {
                            mute = true;
                            p.sendMessage(CHPlugin.prefix + "§aDer Chat wurde gemuted!");
                            name.add(p.getDisplayName());
                        }
                        return true;
                    } else if (args[0].equalsIgnoreCase("slowmode")) {
                        if (slowtimebool) {
                            slowtimebool = false;
                            p.sendMessage(CHPlugin.prefix + "§aDer Chat wurde entslowed!");
                        } else {
                            // Toggling slowmode on always resets the delay to 10 seconds. "/chat
                            // slowmode on" below instead keeps whatever slowtime held before,
                            // which is 0 until it is first set.
                            slowtimebool = true;
                            p.sendMessage(CHPlugin.prefixerr + "§cDa der Slowchat noch nicht an wahr, wurde er angemacht!");
                            slowtime = 10;
                            p.sendMessage(CHPlugin.prefix + "§aDer Chat wurde slowed!");
                        }
                        return true;
                    }
                }
                if (args.length == 2) {
                    if (args[0].equalsIgnoreCase("slowmode")) {
                        if (args[1].equalsIgnoreCase("off")) {
                            if (slowtimebool) {
                                slowtimebool = false;
                                p.sendMessage(CHPlugin.prefix + "§aDer Slowmode Chat wurder ausgemacht!");
                                return true;
                            } else {
                                p.sendMessage(CHPlugin.prefixerr + "§cDer Slowmode ist schon aus!");
                                return true;
                            }
                        } else if (args[1].equalsIgnoreCase("on")) {
                            if (slowtimebool == false) {
                                slowtimebool = true;
                                p.sendMessage(CHPlugin.prefix + "§aDer Slowmode Chat wurder angemacht!");
                                return true;
                            } else {
                                p.sendMessage(CHPlugin.prefixerr + "§cDer Slowmode ist schon an!");
                                return true;
                            }
                        } else {
                            // Any other second word is read as the delay in seconds, which also
                            // turns slowmode on. For example, "abc" makes parseInt throw, only the
                            // prompt for a number is sent, and slowtime keeps its previous value.
                            try {
                                // Parsing runs before slowmode is switched on, so a bad number
                                // also leaves the flag unchanged.
                                slowtime = Integer.parseInt(args[1]);
                                if (slowtimebool == false) {
                                    slowtimebool = true;
                                    p.sendMessage(CHPlugin.prefixerr + "§cDa der Slowchat noch nicht an wahr, wurde er angemacht!");
                                }
                                p.sendMessage(CHPlugin.prefix + "§aDu hast den Slowmode auf §6" + slowtime + "§a Sekunden gesetzt!");
                            } catch (Exception e) {
                                p.sendMessage(CHPlugin.prefixerr + "§cBitte gebe eine Zahl ein!");
                            }
                            return true;
                        }
                    }
                    if (args[0].equalsIgnoreCase("mute")) {
                        if (args[1].equalsIgnoreCase("on")) {
                            if (mute == false) {
                                mute = true;
                                // As with the toggle, only the player who muted is recorded.
                                name.add(p.getDisplayName());
                                p.sendMessage(CHPlugin.prefix + "§aDer Chat wurde gemuted!");
                            } else {
                                p.sendMessage(CHPlugin.prefixerr + "§cDer Chat ist schon gemuted!");
                            }
                            return true;
                        } else if (args[1].equalsIgnoreCase("off")) {
                            if (mute == true) {
                                mute = false;
                                name.clear();
                                p.sendMessage(CHPlugin.prefix + "§aDer Chat wurde entmuted!");
                            } else {
                                p.sendMessage(CHPlugin.prefixerr + "§cDer Chat ist schon entmuted!");
                            }
                            return true;
                        }
                    }
                }
            } else {
                System.out.println(CHPlugin.prefixerr + "Nicht in der Console!");
            }
            // Reached for the console and for unmatched patterns such as "/chat foo" or three
            // arguments. Returning false makes Bukkit show the command usage.
            return false;
        } else {
            Sender.sendMessage(CHPlugin.prefixerr + "§cDu hast keine Rechte!");
            return true;
        }
    }
    /**
     * Builds the candidate list for the argument being typed, then keeps the entries that start
     * with it, ignoring case. For example, "/chat sl" yields "slowmode", and "/chat mute O" yields
     * "on" and "off".
     */
    public List<String> onTabComplete(CommandSender Sender, Command cmd, String Alias,String[] args){
        ArrayList<String> vl = new ArrayList<>();
        // Guards the args[args.length - 1] lookup below, which would throw on an empty array.
        if(args.length == 0){
            return vl;
        }
        if(args.length == 1){
            vl.add("mute");
            vl.add("slowmode");
        }
        // For three or more arguments vl stays empty, so nothing is offered.
        if(args.length == 2){
            if(args[0].equalsIgnoreCase("mute")){
                vl.add("on");
                vl.add("off");
            } else if (args[0].equalsIgnoreCase("slowmode")){
                vl.add("on");
                vl.add("off");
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
