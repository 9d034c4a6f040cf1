/*
 * While CHon.deathrun is set, cancels every health regain by a player, so damage taken during a
 * run is never healed back.
 */
package de.obrarex.chplugin.deathRun;

import de.obrarex.chplugin.ch.CHon;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;

public class DeathRunHealtEvent implements Listener {

    @EventHandler
    public void onRegeneration(EntityRegainHealthEvent e){
        if(CHon.deathrun){
            if(e.getEntityType() == EntityType.PLAYER){
                e.setCancelled(true);
            }
        }

    }
}
