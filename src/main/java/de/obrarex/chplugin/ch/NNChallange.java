/*
 * Sets the player's whole world to time 18000, midnight, when the night challenge is turned on,
 * and back to 0 when it is turned off, messaging that player each time.
 */
package de.obrarex.chplugin.ch;

import de.obrarex.chplugin.CHPlugin;

import org.bukkit.entity.Player;

public class NNChallange {


    public static void onActivate(Player player){
        player.getWorld().setTime(18000);
        player.sendMessage(CHPlugin.prefix + "§aDu hast die NurNacht-Challage angemacht!");
    }

    public static void onShutdown(Player player){
        player.getWorld().setTime(0);
        player.sendMessage(CHPlugin.prefix + "§aDu hast die NurNacht-Challage ausgemacht!");
    }

}
