/*
 * Fills the DeathRun roster, DeathRunBuilder.players, from joins. Entries are display names, and
 * DeathRunBuilder.maxplayer caps the roster. Nothing happens while CHon.deathrun is off.
 */
package de.obrarex.chplugin.deathRun;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.ch.CHon;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * While DeathRun is on, a player who joins takes part while fewer than maxplayer do; past the
 * limit the player only watches.
 */
public class DeathRunMiscHandler implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        if(!CHon.deathrun){
            return;
        }
        Player player = event.getPlayer();
        // A player already listed keeps the place and is not added twice, even when the roster is
        // full.
        if(DeathRunBuilder.players.contains(player.getDisplayName())){
            return;
        }
        // Example: with maxplayer 5 and four names listed, a fifth joiner is added; the next one
        // becomes a spectator.
        if(DeathRunBuilder.players.size() < DeathRunBuilder.maxplayer){
            DeathRunBuilder.players.add(player.getDisplayName());
        } else {
            player.setGameMode(GameMode.SPECTATOR);
            player.sendMessage(CHPlugin.prefixerr + "§cDer DeathRun ist voll §7(§6" + DeathRunBuilder.maxplayer + "§7)§c, du schaust zu!");
        }
    }
}
