/*
 * Sets the time of the calling player's world to 1000 ticks, early day, for players holding ch.day
 * or ch.*. Other players are told they lack permission. Arguments are ignored, and console calls
 * return false so Bukkit shows the usage.
 */
package de.obrarex.chplugin.commands;

import de.obrarex.chplugin.CHPlugin;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayCommand implements CommandExecutor {
    public boolean onCommand(CommandSender Sender, Command command,String alias,String[] args) {
        if (Sender instanceof Player) {
            final Player p = (Player) Sender;
            if (p.hasPermission("ch.day") || p.hasPermission("ch.*")) {
                final World w = p.getWorld();
                w.setTime(1000);
                p.sendMessage(CHPlugin.prefix + "Du hast die Zeit auf Tag gestellt");
                return true;
            } else {
                p.sendMessage(CHPlugin.prefixerr + "§cDu hast keine Rechte für den Befehl!");
                return true;
            }
        }
        return false;
    }
}
