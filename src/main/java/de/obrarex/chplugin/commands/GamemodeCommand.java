/*
 * Changes game mode, mapping the digits 0 to 3 to survival, creative, adventure and spectator. One
 * argument changes the sender, while a second argument names an online player to change instead.
 * The confirmation always goes to the sender. Non-players are refused first, then ch.gm or ch.* is
 * checked before any argument is read. Tab completion offers the digits for the first argument and
 * online display names for the second.
 */
package de.obrarex.chplugin.commands;

import de.obrarex.chplugin.CHPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class GamemodeCommand implements CommandExecutor, TabCompleter {
    public boolean onCommand(CommandSender Sender, Command command, String alias,String[] args){
        // Console callers get a printed notice and true, so Bukkit adds no usage message.
        if(!(Sender instanceof Player)){
            System.out.println(CHPlugin.prefixerr + "§cNicht in der Console!");
            return true;
        }
        Player p = (Player) Sender;
        // The empty branch lets permitted players fall through; only the else path stops here.
        if((p.hasPermission("ch.gm")) || (p.hasPermission("ch.*"))){

        } else {
            p.sendMessage(CHPlugin.prefixerr + "§cDu hast keine Rechte für den Befehl!");
            return true;
        }
        if (args.length == 0){
            p.sendMessage(CHPlugin.prefixerr + "§7-------------------------");
            p.sendMessage(CHPlugin.prefixerr + "§bBefehle für den Command§7:");
            p.sendMessage(CHPlugin.prefixerr + "§b/gm [0/1/2/3]");
            p.sendMessage(CHPlugin.prefixerr + "§b/gm [0/1/2/3] [Player]");
            p.sendMessage(CHPlugin.prefixerr + "§b/gamemode [0/1/2/3]");
            p.sendMessage(CHPlugin.prefixerr + "§b/gamemode [0/1/2/3] [Player]");
            p.sendMessage(CHPlugin.prefixerr + "§7-------------------------");
            return true;
        }
        // A number outside 0 to 3 matches no branch, so nothing changes and only the usage text is
        // shown.
        if (args.length == 1){
            // The checks are separate ifs, but at most one digit can match a given argument, so
            // only one mode is set per call.
            if(args[0].equalsIgnoreCase("0")){
                p.setGameMode(GameMode.SURVIVAL);
                p.sendMessage(CHPlugin.util + "§aDu hast keine Gamemode auf §6Survival §agesetzt!");
            }
            if(args[0].equalsIgnoreCase("1")){
                p.setGameMode(GameMode.CREATIVE);
                p.sendMessage(CHPlugin.util + "§aDu hast keine Gamemode auf §6Creative §agesetzt!");
            }
            if(args[0].equalsIgnoreCase("2")){
                p.setGameMode(GameMode.ADVENTURE);
                p.sendMessage(CHPlugin.util + "§aDu hast keine Gamemode auf §6Adventure §agesetzt!");
            }
            if(args[0].equalsIgnoreCase("3")){
                p.setGameMode(GameMode.SPECTATOR);
                p.sendMessage(CHPlugin.util + "§aDu hast keine Gamemode auf §6Spectator §agesetzt!");
            }
        } else if (args.length == 2){
            // Bukkit.getPlayer gives null when no online player matches the name. Calling
            // setGameMode on null then throws NullPointerException, which the catch turns into the
            // not-online message. With a digit outside 0 to 3, no method runs on o, so an unknown
            // name sends nothing.
            Player o = Bukkit.getPlayer(args[1]);
            try {
                if (args[0].equalsIgnoreCase("0")) {
                    o.setGameMode(GameMode.SURVIVAL);
                    p.sendMessage(CHPlugin.util + "§aDu hast keine Gamemode auf §6Survival §agesetzt!");
                }
                if (args[0].equalsIgnoreCase("1")) {
                    o.setGameMode(GameMode.CREATIVE);
                    p.sendMessage(CHPlugin.util + "§aDu hast keine Gamemode auf §6Creative §agesetzt!");
                }
                if (args[0].equalsIgnoreCase("2")) {
                    o.setGameMode(GameMode.ADVENTURE);
                    p.sendMessage(CHPlugin.util + "§aDu hast keine Gamemode auf §6Adventure §agesetzt!");
                }
                if (args[0].equalsIgnoreCase("3")) {
                    o.setGameMode(GameMode.SPECTATOR);
                    p.sendMessage(CHPlugin.util + "§aDu hast keine Gamemode auf §6Spectator §agesetzt!");
                }
            } catch (Exception e){
                p.sendMessage(CHPlugin.prefixerr + "§cDer Spieler §6" + args[1] + "§c ist nicht online!");
            }
        }
        // args[0] exists here because empty args returned earlier. "/gm 1" gives true, while "/gm
        // 7" or "/gm 1 a b" give false and Bukkit shows the usage.
        return args.length <= 2 && args[0].matches("[0-3]");
    }
    public List<String> onTabComplete(CommandSender Sender, Command cmd,String Alias,String[] args){
        ArrayList<String> vl = new ArrayList<>();
        if(args.length == 0){
            return vl;
        }
        if(args.length == 1){
            vl.add("1");
            vl.add("0");
            vl.add("2");
            vl.add("3");
        }
        // Names are kept when they start with the typed text, ignoring case, so "st" keeps names
        // beginning with "St" or "st".
        if(args.length == 2){
            for (Player p : Bukkit.getOnlinePlayers()){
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
