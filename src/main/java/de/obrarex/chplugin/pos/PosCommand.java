/*
 * Handles /pos for players only. With no argument it lists the known position names. A new name
 * records the player's block position in PosConfig.cfg and saves it, while a known name shows the
 * stored values. "delall" deletes the stored file and clears the list, and "help" prints the
 * usage. Console senders get a printed notice instead.
 */
package de.obrarex.chplugin.pos;

import de.obrarex.chplugin.CHPlugin;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PosCommand implements CommandExecutor {

    //Variable

        public static ArrayList<String> poss = new ArrayList<String>();

    //Command

        @Override
        public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {

            // The console case returns true, so Bukkit shows no usage text for it.
            if(sender instanceof Player){} else {
                System.out.println(CHPlugin.prefix + "§cNicht in der Console");
                return true;
            }

            Player player = (Player)sender;

            // With no arguments, the names are listed without brackets, e.g. "[a, b]" becomes "a,
            // b".
            if(args.length==0){
                player.sendMessage(CHPlugin.prefix + "§bPos: " + poss.toString().replace("[", "").replace("]", ""));
            }

            if (args.length==1){
                if(args[0].equalsIgnoreCase("delall")){
                    // The file, the in-memory list and PosConfig.cfg are all emptied, so the next
                    // save writes no old position again.
                    PosConfig.file.delete();
                    poss.clear();
                    PosConfig.cfg = YamlConfiguration.loadConfiguration(PosConfig.file);
                    return true;
                }
                if(args[0].equalsIgnoreCase("help")){
                    player.sendMessage(CHPlugin.prefix + "Nutzte /pos [Positionsname/§cdelall§r]");
                    return true;
                }
                // The duplicate check on the name is case-sensitive, while "delall" and "help"
                // match in any case, so those two words are never stored as names.
                String pos = args[0];
                if(!poss.contains(pos)){
                    poss.add(pos);
                    // The "pos" key holds only the most recently added name, because each new
                    // position overwrites it.
                    PosConfig.cfg.set("pos",  pos);
                    PosConfig.cfg.set(pos + ".world", player.getWorld().getName());
                    // Block coordinates are stored as integers, e.g. x 12.7 is stored as 12.
                    PosConfig.cfg.set(pos + ".x", player.getLocation().getBlockX());
                    PosConfig.cfg.set(pos + ".y", player.getLocation().getBlockY());
                    PosConfig.cfg.set(pos + ".z", player.getLocation().getBlockZ());
                    PosConfig.save();

                    // The values are read back from cfg after saving, so the message shows what
                    // was written.
                    player.sendMessage(CHPlugin.prefix + "§bDu hast die Position§7: "
                            + pos + " §bbei §6X§7: " + PosConfig.cfg.getString(pos + ".x")
                            + " §6Y§7: " + PosConfig.cfg.getString(pos + ".y")
                            + " §6Z§7: " + PosConfig.cfg.getString(pos + ".z")
                            + " §6World§7: " + PosConfig.cfg.getString(pos + ".world")
                            + " §bgesetzt§7!");
                } else {
                    player.sendMessage(CHPlugin.prefix + "§bPosition§7: " + pos + "§b bei §6X§7: " +
                            PosConfig.cfg.getString(pos + ".x") + " §6Y§7: " +
                            PosConfig.cfg.getString(pos + ".y") + " §6Z§7: " +
                            PosConfig.cfg.getString(pos + ".z") + " §6World§7: " +
                            PosConfig.cfg.getString(pos + ".world"));
                }
            }
            // Bukkit shows the command's usage text on false, which happens for two or more
            // arguments.
            return args.length <= 1;
        }

}
