/*
 * Command executor for /shop: a player gets a shop from BedWarsShop.newShop, while the console
 * only sees an error line on standard output.
 */
package de.obrarex.chplugin.bw;

import de.obrarex.chplugin.CHPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /shop opens the BedWars shop for the player who types it.
 */
public class BedWarsShopCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if(!(sender instanceof Player)){
            System.out.println(CHPlugin.prefixerr + "Nicht in der Console!");
            // This branch also returns true, so Bukkit never prints the plugin.yml usage.
            return true;
        }
        BedWarsShop.newShop((Player) sender);
        return true;
    }
}
