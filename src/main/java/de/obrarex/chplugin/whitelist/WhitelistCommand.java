/*
 * Handles the /whitelist command for players holding the whitelist.addPlayer permission. With no
 * arguments it prints usage, and with toggle it flips the server whitelist. With check, add or
 * remove plus a name, it resolves the name to an OfflinePlayer and delegates to WhitelistMain's
 * UUID list.
 */
package de.obrarex.chplugin.whitelist;

import de.obrarex.chplugin.CHPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class WhitelistCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String s, @NotNull String[] args) {

        // Console and command-block senders skip all handling and get false.
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;
            if(player.hasPermission("whitelist.addPlayer")) {
                // Argument counts are checked separately. An unknown subcommand or count gets only
                // the usage text.
                if(args.length == 0) {
                    player.sendMessage(CHPlugin.prefixerr + " ");
                    player.sendMessage(CHPlugin.prefixerr + "Nutzte /whitelist [toggle]");
                    player.sendMessage(CHPlugin.prefixerr + "Nutzte /whitelist [add/remove] [Playername]");
                    player.sendMessage(CHPlugin.prefixerr + " ");
                    return true;
                }
                if(args.length == 1) {
                    if(args[0].equalsIgnoreCase("toggle")) {
                        // The toggle reads the server's live whitelist flag through WhitelistMain
                        // instead of keeping its own state, so it stays correct if the flag is
                        // changed elsewhere.
                        if(WhitelistMain.hasWhitelist()) {
                            Bukkit.getServer().setWhitelist(false);
                            player.sendMessage(CHPlugin.prefix + ChatColor.RED + "Die Whitelist ist jetzt aus!");
                        } else {
                            Bukkit.getServer().setWhitelist(true);
                            player.sendMessage(CHPlugin.prefix + ChatColor.GREEN + "Die Whitelist ist jetzt an!");
                        }
                        return true;
                    }
                }
                if(args.length == 2) {
                    if(args[0].equalsIgnoreCase("check")) {
                        // Bukkit.getOfflinePlayer by name returns a player object even for names
                        // the server has never seen, so check answers for any name; it consults
                        // only WhitelistMain's list, not the server's own whitelist.
                        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(args[1]);
                        if(WhitelistMain.isWhitelisted(offlinePlayer.getUniqueId())) {
                            player.sendMessage(CHPlugin.prefix + "§aDieser Spieler ist schon Whitelisted!");
                        } else {
                            player.sendMessage(CHPlugin.prefixerr + "§cDieser Spieler ist nicht Whitelisted!");
                        }
                        return true;
                    }
                    if(args[0].equalsIgnoreCase("add")) {
                        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(args[1]);
                        // Duplicate handling and the feedback message are left to WhitelistMain.
                        WhitelistMain.addUUIDtoWhitelist(offlinePlayer.getUniqueId(), player);
                        return true;
                    }
                    if(args[0].equalsIgnoreCase("remove")) {
                        if(!Bukkit.getOnlinePlayers().contains(args[1])) {
                            OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(args[1]);
                            // A UUID that is not listed gets its error message from WhitelistMain,
                            // not here.
                            WhitelistMain.removeUUIDfromWhitelist(offlinePlayer.getUniqueId(), player);
                        }
                        return true;
                    }
                }
            } else {
                // After this message execution reaches the final return false, so a player without
                // permission also gets the result false.
                player.sendMessage(CHPlugin.prefixerr + ChatColor.RED + "Du hast keine Rechte für den Befehl!");
            }

        }

        return false;
    }
}
