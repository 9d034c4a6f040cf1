/*
 * Handles the timer command and its tab completion. With no arguments it opens TimerInterface's
 * menu; one argument toggles display, resumes, stops with saving, or resets; two arguments set the
 * seconds, minutes or hours counter in TimerRun. The static flags showtimer and firstrun are also
 * read and flipped by TimerInterfaceListener and TimerRun, so command and menu act on one shared
 * state.
 */
package de.obrarex.chplugin.timer;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.util.Config;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class TimerCommand implements CommandExecutor, TabCompleter
{


    /**
     * Stays false until the first start from the command or the menu. That start refills the
     * starter's health and food, and neither reset path here sets it back to false.
     */
    public static boolean firstrun = false;
    /**
     * When false, TimerRun returns before sending any action bar, so neither the running count nor
     * the pause animation appears.
     */
    public static boolean showtimer = true;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players, players without ch.timer or ch.*, and unknown subcommands
        // fall through to return false.
        if(sender instanceof Player) { //First we check if the sender was a player

            Player player = (Player)sender;

            if(player.hasPermission("ch.timer")
                    || player.hasPermission("ch.*")
            ){
                // With no arguments the menu opens instead of changing anything.
                if(args.length == 0){
                    TimerInterface.newInventory(player);
                    return true;
                }else if (args.length == 1) {
                    if(args[0].equalsIgnoreCase("show"))
                    {
                        if(showtimer == true){

                            showtimer = false;
                            player.sendMessage(CHPlugin.prefix + ChatColor.AQUA + "Der Timer wird nun nicht mehr angezeigt!");

                        }else{

                            showtimer = true;
                            player.sendMessage(CHPlugin.prefix + ChatColor.AQUA + "Der Timer wird nun angezeigt!");
                        }
                        return true;
                    }


                    if(args[0].equalsIgnoreCase("resume"))
                    {
                        TimerRun.runtimer = true;
                        player.sendMessage(CHPlugin.prefix + "§bDer §6Timer §bwurde §agestartet§7!");
                        if(firstrun == false){
                            // Only the player running the command gets health and food set to 20,
                            // not the other online players.
                            player.setHealth(20);
                            player.setFoodLevel(20);
                            firstrun = true;
                        }
                        // The sound plays for every online player at their own location, at volume
                        // 2 and pitch 1.
                        for (final Player player1 : Bukkit.getOnlinePlayers()) {
                            player1.playSound(player1.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 2, 1);
                        }
                        return true;
                    }

                    if(args[0].equalsIgnoreCase("stop"))
                    {
                        TimerRun.runtimer = false;

                        // Stop writes the current counters to timer.sek, timer.min and timer.hour
                        // and saves them; resume doesn't save anything.
                        Config.config.set("timer.sek", TimerRun.timesek0);
                        Config.config.set("timer.min", TimerRun.timemin0);
                        Config.config.set("timer.hour", TimerRun.timehour0);
                        Config.save();
                        player.sendMessage(CHPlugin.prefix + "§bDer §6Timer §bwurde §cgestopt§7!");
                        for (final Player player1 : Bukkit.getOnlinePlayers()) {
                            player1.playSound(player1.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 2, 1);
                        }
                        return true;
                    }

                    // Reset zeroes the counters and saves the zeros, but unlike stop and resume it
                    // plays no sound.
                    if(args[0].equalsIgnoreCase("reset"))
                    {
                        TimerRun.runtimer = false;

                        TimerRun.timesek0 = 0;
                        TimerRun.timemin0 = 0;
                        TimerRun.timehour0 = 0;

                        Config.config.set("timer.sek", TimerRun.timesek0);
                        Config.config.set("timer.min", TimerRun.timemin0);
                        Config.config.set("timer.hour", TimerRun.timehour0);
                        Config.save();
                        player.sendMessage(CHPlugin.prefix + "§bDer §6Timer §bwurde §7resetet§7!");
                        return true;
                    }
                }else if(args.length == 2){
                    try {
                        if (args[0].equalsIgnoreCase("setsek"))
                        {
                            // The value is parsed before the message, so a non-number gets only the
                            // request for a number. It isn't range-checked or saved. Example:
                            // setsek 75 keeps counting past 60 without carrying, because TimerRun
                            // only carries at exactly 60.
                            TimerRun.timesek0 = Integer.parseInt(args[1]);
                            player.sendMessage(CHPlugin.prefix + "§bDer §6Timer §bwurde hat nun die Sekunden: " + args[1] + "!");
                            return true;
                        }
                        // Like setsek, no range check: setmin 75 keeps climbing past 60 and never
                        // carries into hours, since TimerRun only carries when minutes equal
                        // exactly 60.
                        if (args[0].equalsIgnoreCase("setmin"))
                        {
                            TimerRun.timemin0 = Integer.parseInt(args[1]);
                            player.sendMessage(CHPlugin.prefix + "§bDer §6Timer §bwurde hat nun die Minute/en: " + args[1] + "!");
                            return true;
                        }

                        if (args[0].equalsIgnoreCase("sethour"))
                        {
                            TimerRun.timehour0 = Integer.parseInt(args[1]);
                            player.sendMessage(CHPlugin.prefix + "§bDer §6Timer §bwurde hat nun die Stunde/Stunden: " + args[1] + "!");
                            return true;
                        }
                    } catch (NumberFormatException e) {
                        player.sendMessage(CHPlugin.prefixerr + "§cBitte gebe eine Zahl ein!");
                        return true;
                    }
                }
            }
        }

        // Returning false makes Bukkit send the command's usage message to the sender.
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {
        List<String> list = new ArrayList<String>();

        if(args.length==0){
            return list;
        }

        // Only the first argument gets suggestions; for a second argument the list stays empty, so
        // nothing is offered.
        if(args.length == 1){
            list.add("resume");
            list.add("reset");
            list.add("stop");
            list.add("setsek");
            list.add("setmin");
            list.add("sethour");
            list.add("show");
        }


        List<String> completer = new ArrayList<String>();

        // Matching is a case-insensitive prefix test on the last argument. Example: "RE" becomes
        // "re" and matches resume and reset.
        String arg = args[args.length - 1].toLowerCase();

        for (String s : list) {

            String s1 = s.toLowerCase();

            if (s1.startsWith(arg)) {
                completer.add(s);
            }
        }

        return completer;
    }
}
