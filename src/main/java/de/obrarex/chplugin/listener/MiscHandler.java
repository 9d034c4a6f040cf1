/*
 * Applies the current PVP mode, read from CHon.oldPVP, to each joining player's attack speed.
 */
package de.obrarex.chplugin.listener;

import de.obrarex.chplugin.ch.CHon;

import org.bukkit.attribute.Attribute;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MiscHandler implements Listener {

    /**
     * The settings menu sets the attack speed only for players online at the click, so a player
     * who joins later gets it here: 100 for old PVP, the vanilla 4 for new PVP.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        // Only the base value changes, so modifiers on the attribute still apply on top of it.
        event.getPlayer().getAttribute(Attribute.GENERIC_ATTACK_SPEED).setBaseValue(CHon.oldPVP ? 100 : 4);
    }
}
