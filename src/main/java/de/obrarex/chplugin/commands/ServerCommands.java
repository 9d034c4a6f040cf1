/*
 * Handles the server command for players who hold ch.server or ch.*. With no arguments it prints
 * usage. With one word it reports the version, restarts, or reloads. With stop or close, possibly
 * followed by more words, it kicks everyone, using those words as the reason, and shuts the server
 * down. Tab completion offers the subcommand words for the first argument and online display names
 * for the second, kept only when they start with the last typed argument, ignoring case. Senders
 * that are not players get a console line and a false result.
 */
package de.obrarex.chplugin.commands;

import de.obrarex.chplugin.CHPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class ServerCommands implements CommandExecutor, TabExecutor
{

    @Override
    public boolean onCommand(CommandSender commandsender, Command command, String s, String[] args)
    {
        // Only players reach the subcommands; any other sender falls through to the console
        // message and the final return false.
        if(commandsender instanceof Player)
        {
            final Player player = (Player) commandsender;
            // Collects every argument, the subcommand included, so the stop branch can tell a bare
            // "stop" (size 1) from one carrying a reason.
            final ArrayList<String> templ = new ArrayList<String>();

            if (player.hasPermission("ch.server") || player.hasPermission("ch.*"))
            {
                // There is no return here, so a bare command also ends at return false, because
                // every later branch needs at least one argument.
                if (args.length == 0)
                {
                    player.sendMessage(CHPlugin.prefixerr + "§7-----------------------------");
                    player.sendMessage(CHPlugin.prefixerr + "§bBefehle für den Command§7:");
                    player.sendMessage(CHPlugin.prefixerr + "§b/server [close/stop/restart/reload/ver]");
                    player.sendMessage(CHPlugin.prefixerr + "§7-----------------------------");
                }


                // An unknown word, or ver/restart/reload followed by extra words, is not handled
                // here and moves on to the stop/close check.
                if (args.length == 1)
                {
                    if (args[0].equalsIgnoreCase("ver"))
                    {
                        player.sendMessage(CHPlugin.util + "§b§lVersion§7: §6" + Bukkit.getVersion().toUpperCase());
                        return true;
                    }

                    if (args[0].equalsIgnoreCase("restart"))
                    {
                        // Every player is kicked with the restart message before the restart call
                        // is made.
                        for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
                            player1.kickPlayer(CHPlugin.util + "§aDer Server wird jetzt restarten!");

                        }
                        Bukkit.spigot().restart();
                        return true;
                    }
                    if (args[0].equalsIgnoreCase("reload"))
                    {
                        // The success line is sent only after reload() has returned.
                        player.sendMessage(CHPlugin.util + "§cDer Server wird jetzt reloaded!");
                        Bukkit.getServer().reload();
                        player.sendMessage(CHPlugin.util + "§aDer Server wurde erfolgreich Reloaded!");
                        return true;
                    }
                }
                if (args.length == 2)
                {

                }
                // stop and close take any number of trailing words, which become the kick reason.
                if (args.length >= 1)
                {
                    if (args[0].equalsIgnoreCase("stop") || args[0].equalsIgnoreCase("close"))
                    {
                        for (int i = 0; i < args.length; i++)
                        {
                            templ.add(args[i]);
                        }

                        for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
                            if (templ.size() == 1) {
                                player1.kickPlayer(CHPlugin.util + "§aDer Server stopt jetzt!");
                            } else {
                                // The reason is every word after the subcommand, joined by spaces,
                                // e.g. [stop, lag, spike] becomes "lag spike".
                                player1.kickPlayer("§b-------------------------------------------------------------------------\n \n" + CHPlugin.util + " §bDer Spieler§7:§6 " + player.getDisplayName() + "§b hat den Server gestoppt mit dem Grund§7: \n" + CHPlugin.util + "  " + String.join(" ", templ.subList(1, templ.size())) + " \n \n§b-------------------------------------------------------------------------");
                            }
                        }
                        // Shutdown is reached only after every online player has been kicked.
                        Bukkit.getServer().shutdown();
                        return true;
                    }
                }
            } else {
                player.sendMessage(CHPlugin.prefixerr + "§cDu hast keine Rechte für den Befehl!");
                return true;
            }
        } else {
            System.out.println(CHPlugin.prefixerr + "§cNicht in der Console!");
        }
        return false;
    }
    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {
        ArrayList<String> list = new ArrayList<String>();
        // Returning here keeps args[args.length - 1] below from indexing an empty array.
        if(args.length == 0) {
            return list;
        }
        if(args.length == 1) {
            list.add("reload");
            list.add("stop");
            list.add("restart");
            list.add("ver");
            list.add("close");

        }
        // A third or later argument leaves the list empty, so nothing is suggested.
        if(args.length == 2) {
            for(Player player : Bukkit.getOnlinePlayers()) {
                list.add(player.getDisplayName());
            }
        }


        ArrayList<String> completer = new ArrayList<String>();
        // Matching ignores case on both sides; for example, typing "Re" keeps "reload" and
        // "restart".
        String arg = args[args.length - 1].toLowerCase();

        for(String entry : list) {
            String lower = entry.toLowerCase();

            if(lower.startsWith(arg)) {
                completer.add(entry);
            }
        }
        return completer;
    }
}
