/*
 * Keeps the plugin's own list of whitelisted UUIDs in a static ArrayList and treats it as the
 * source of truth for the server whitelist. Each add or remove edits the list and then calls
 * updateWhitelist, which makes the server's whitelist match it. Membership checks read only the
 * list.
 */
package de.obrarex.chplugin.whitelist;

import de.obrarex.chplugin.CHPlugin;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class WhitelistMain {

    /**
     * Lookups use ArrayList.contains, a linear scan. addUUIDtoWhitelist checks contains first, so
     * it never adds a duplicate UUID.
     */
    public static ArrayList<UUID> whitelistplayers = new ArrayList<UUID>();

    public static boolean hasWhitelist() {
        return Bukkit.getServer().hasWhitelist();
    }

    public static void updateWhitelist() {
        // The first pass removes server entries that are absent from the list, and the second pass
        // adds every listed UUID. Afterwards the server's whitelist equals the list, so players
        // whitelisted by other means are dropped.
        for(OfflinePlayer player : Bukkit.getWhitelistedPlayers()) {
            if(!whitelistplayers.contains(player.getUniqueId())) {
                player.setWhitelisted(false);
            }
        }
        for(UUID uuid : whitelistplayers) {
            Bukkit.getOfflinePlayer(uuid).setWhitelisted(true);
        }
    }

    public static boolean isWhitelisted(UUID uuid) {
        if(whitelistplayers.contains(uuid)) {
            return true;
        }
        return false;
    }

    public static void addUUIDtoWhitelist(UUID uuid, Player sender) {
        if(!whitelistplayers.contains(uuid)) {
            whitelistplayers.add(uuid);
            OfflinePlayer playert = Bukkit.getOfflinePlayer(uuid);
            Bukkit.getWhitelistedPlayers().add(playert);
            updateWhitelist();
            sender.sendMessage(CHPlugin.prefix + ChatColor.GREEN + "Du hast den Spieler " + playert.getName() + " whitelisted!");
        } else { sender.sendMessage(CHPlugin.prefixerr + ChatColor.RED + "Dieser Spieler ist schon Whitelisted!"); }
    }

    public static void removeUUIDfromWhitelist(UUID uuid, Player sender) {
        if(whitelistplayers.contains(uuid)) {
            whitelistplayers.remove(uuid);
            OfflinePlayer playert = Bukkit.getOfflinePlayer(uuid);
            Bukkit.getWhitelistedPlayers().remove(playert);
            updateWhitelist();
            sender.sendMessage(CHPlugin.prefix + ChatColor.GREEN + "Du hast den Spieler " + playert.getName() + " aus der Whitelist gelöscht!");
        } else { sender.sendMessage(CHPlugin.prefixerr + ChatColor.RED + "Dieser Spieler ist nicht Whitelisted!"); }
    }

}
