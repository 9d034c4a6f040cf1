/*
 * Handles the deathrun command for players who hold ch.ch or ch.*. With no arguments it shows
 * help. stop clears the start flag. setboarder and setmaxplayer each take a number. start and
 * playtime each take a number and a unit of h, m or s. start also sets DeathRunBuilder.start, and
 * that flag is what lets DeathRunRun begin counting down. Non-player senders get a console line
 * and false.
 */
package de.obrarex.chplugin.deathRun;

import de.obrarex.chplugin.CHPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class DeathRunCommand implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender commandsender, @NotNull Command command, @NotNull String s, @NotNull String[] args) {
        if (commandsender instanceof Player) {
            final Player player = (Player) commandsender;

            // A missing permission returns false after the message.
            if (!player.hasPermission("ch.ch") && !player.hasPermission("ch.*")) {
                player.sendMessage(CHPlugin.prefixerr + "§cDu hast keine Permission für den Befehl!");
                return false;
            }
            if (args.length == 0) {
                    player.sendMessage(CHPlugin.prefix + " ");
                    player.sendMessage(CHPlugin.prefix + "§bNutzte §7/§bdeathrun §c<stop>§b");
                    player.sendMessage(CHPlugin.prefix + "§bNutzte §7/§bdeathrun §c<setboarder/setmaxplayer>§b <abstand>");
                    player.sendMessage(CHPlugin.prefix + "§bNutzte §7/§bdeathrun §c<start/playtime> §b<Zahl> <h/m/s>");
                    player.sendMessage(CHPlugin.prefix + " ");
                    return true;
            }
            if (args.length == 1) {
                // This only clears start; DeathRunRun then returns early, so whichever clock was
                // running stops where it is and playgame keeps its value.
                if (args[0].equalsIgnoreCase("stop")) {
                    DeathRunBuilder.start = false;
                    player.sendMessage(CHPlugin.prefix + "§b§lDeathRun wurde gestoppt§7!");
                    return true;
                }

            }
            // A non-numeric amount makes Integer.parseInt throw, and the player is asked for a
            // number.
            try {
                if (args.length == 2) {
                    if(args[0].equalsIgnoreCase("setboarder")) {
                        DeathRunBuilder.setBoarder(Integer.parseInt(args[1]), player);
                        return true;
                    }
                    // The comparison ignores case, so "setmaxplayer" typed in lowercase also
                    // matches.
                    if(args[0].equalsIgnoreCase("setMaxPlayer")) {
                        DeathRunBuilder.setMaxplayer(Integer.parseInt(args[1]), player);
                        return true;
                    }
                }
                if (args.length == 3) {
                    // start is set to true even when the unit is not h, m or s, in which case the
                    // countdown keeps its previous values.
                    if(args[0].equalsIgnoreCase("start")) {
                        DeathRunBuilder.setStartTime(Integer.parseInt(args[1]), args[2], player);
                        DeathRunBuilder.start = true;
                        player.sendMessage(CHPlugin.prefix + "§b§lDeathRun wurde gestarted§7!");
                        return true;
                    }
                    if(args[0].equalsIgnoreCase("playtime")) {
                        DeathRunBuilder.setPlayTime(Integer.parseInt(args[1]), args[2], player);
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                player.sendMessage(CHPlugin.prefixerr + "§cBitte gebe eine Zahl ein!");
                return true;
            }
            } else {
                System.out.println(CHPlugin.prefixerr + "§cNicht in der Console!");
            }
        // Any argument pattern not matched above ends here.
        return false;
    }
}
