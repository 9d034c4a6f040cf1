/*
 * Thin wrapper that passes on the ping Bukkit reports for a player.
 */
package de.obrarex.chplugin.util;

import org.bukkit.entity.Player;

public class PingUtil {

    /**
     * The player's ping in milliseconds, as the server measured it.
     */
    public static int getPing(Player player){
        return player.getPing();
    }
}
