/*
 * Restores health and food level to 20 for players with ch.heal or ch.*. No argument heals the
 * sender, "*" heals every online player, and a name heals that player. Healed targets are told who
 * healed them, and the sender gets a confirmation. Tab completion offers "*" plus online display
 * names.
 */
package de.obrarex.chplugin.commands;

import de.obrarex.chplugin.CHPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor, TabCompleter {
    public boolean onCommand(CommandSender Sender, Command command, String alias, String[] args){
        if(Sender instanceof Player){
            Player p = (Player) Sender;
            if(p.hasPermission("ch.heal") || p.hasPermission("ch.*")){

            } else {
                p.sendMessage(CHPlugin.prefixerr + "§cDu hast keine Recht für den Befehl!");
                return true;
            }
            if (args.length == 0){
                // Both values are set to a fixed 20 rather than read from the player.
                p.setHealth(20);
                p.setFoodLevel(20);
                p.sendMessage(CHPlugin.util + "§aDu hast dich geheilt!");
                return true;
            }
            if (args.length == 1){
                if (args[0].equalsIgnoreCase("*")){
                    // The sender is part of this loop, so they also receive the "healed by"
                    // message naming themselves.
                    for (Player o : Bukkit.getOnlinePlayers()){
                        o.setHealth(20);
                        o.setFoodLevel(20);
                        o.sendMessage(CHPlugin.util + "§aDu wurdest von §6" + p.getDisplayName() +"§a geheilt!");
                    }
                    p.sendMessage(CHPlugin.util + "§aDu hast §6alle§a geheilt!");
                } else {
                    // If no online player matches, o is null and the first call throws
                    // NullPointerException. Nothing changes, and only the not-online message is
                    // sent.
                    Player o = Bukkit.getPlayer(args[0]);
                    try{
                        o.setHealth(20);
                        o.setFoodLevel(20);
                        p.sendMessage(CHPlugin.util + "§aDu hast §6" + o.getDisplayName() + "§a geheilt!");
                        o.sendMessage(CHPlugin.util + "§aDu wurdest von §6" + p.getDisplayName() + "§a geheilt!");
                    } catch (Exception e){
                        p.sendMessage(CHPlugin.prefixerr + "§cDer Spieler ist nicht online!");
                    }
                }
                return true;
            }
        }
        // Console senders and two or more arguments return false, which makes Bukkit show the
        // usage.
        return false;
    }
    public List<String> onTabComplete(CommandSender Sender, Command cmd, String Alias,String[] args){
        ArrayList<String> vl = new ArrayList<>();
        if(args.length == 0){
            return vl;
        }
        if(args.length == 1){
            vl.add("*");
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
