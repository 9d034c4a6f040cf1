/*
 * Gates the reset behind a permission and the literal argument confirm; tab completion offers only
 * that word. The flag reaches config.yml before anyone is kicked, so it is on disk when the server
 * comes back.
 */
package de.obrarex.chplugin.reset;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.util.Config;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * /reset confirm does what the reset button of the server settings does: the flag is saved, every
 * player is kicked, and the server restarts a second later; CHPlugin.onLoad then wipes the worlds.
 */
public class ResetCommand implements CommandExecutor, TabCompleter {

    public CHPlugin plugin;

    public ResetCommand(CHPlugin main) {
        this.plugin = main;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        // Either ch.reset or the wildcard ch.* allows the command. The denial returns true, so no
        // usage follows.
        if(!(sender.hasPermission("ch.reset") || sender.hasPermission("ch.*"))){
            sender.sendMessage(CHPlugin.prefixerr + "§cDu hast keine Rechte für den Befehl!");
            return true;
        }
        // A bare /reset only explains the confirm step; nothing changes.
        if(args.length == 0){
            sender.sendMessage(CHPlugin.prefixerr + "§cNutze §6/reset confirm§c um die Welt zu reseten!");
            return true;
        }
        if(args.length == 1 && args[0].equalsIgnoreCase("confirm")){
            Config.config.set("reset.isReset", true);
            // Saved at once, ahead of the kicks and the restart.
            Config.save();
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.kickPlayer(CHPlugin.util + "§cDie Welt wird jetzt resetet!");
            }
            // 20 ticks, about one second, let the kicks go out before the restart.
            Bukkit.getScheduler().runTaskLater(plugin, () -> Bukkit.spigot().restart(), 20L);
            return true;
        }
        // Any other arguments return false, so Bukkit shows the usage from plugin.yml.
        return false;
    }

    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args){
        ArrayList<String> completer = new ArrayList<>();
        // The typed text is lower-cased, so C and an empty argument both offer confirm; from the
        // second argument on nothing is offered.
        if(args.length == 1 && "confirm".startsWith(args[0].toLowerCase())){
            completer.add("confirm");
        }
        return completer;
    }
}
