/*
 * While CHon.deathrun is set, keeps each non-spectator mover inside a strip and recentres the
 * world border of the player's world at 0,0 on every move. A block X at or below -12 pushes the
 * player one block east. A block Z reaching +boarderp or -boarderp puts them one block inside that
 * edge. Each push comes with a warning and a sound.
 */
package de.obrarex.chplugin.deathRun;

import de.obrarex.chplugin.ch.CHon;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class DeathRunMoveEvent implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        if (CHon.deathrun) {
            Player player = e.getPlayer();
            World world = player.getWorld();

            double west = -12;
            final double norden = DeathRunBuilder.boarderp;
            double sueden = -DeathRunBuilder.boarderp;
            String warning = "§c§lHier ist das Ende der Welt!";
            // Teleport targets keep X, Y and facing, with Z one block inside boarderp (+29 or -29
            // with the default of 30).
            Location tplocmax = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), norden - 1, player.getLocation().getYaw(), player.getLocation().getPitch());
            Location tplocmin = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), sueden + 1, player.getLocation().getYaw(), player.getLocation().getPitch());

            // One block east of the current spot. A player at X -12.3 (block -13) lands at -11.3,
            // which is still block -12, so the next move pushes them again.
            Location tplocx = new Location(player.getWorld(), player.getLocation().getX()+1, player.getLocation().getY(), player.getLocation().getZ(), player.getLocation().getYaw(), player.getLocation().getPitch());

            Sound sound = Sound.ENTITY_ZOMBIE_BREAK_WOODEN_DOOR;
            // This runs before the spectator check, so spectators' moves also recentre the border.
            world.getWorldBorder().setCenter(0, 0);


            if (player.getGameMode() == GameMode.SPECTATOR) {
                return;
            }
            if (player.getLocation().getBlockX() <= west) {
                player.sendMessage(warning);
                player.teleport(tplocx);
                player.playSound(player.getLocation(), sound, 1, 0.8F);
            }
            // Checks use block coordinates: Z 29.5 is block 29, which is below 30, so it passes,
            // while Z 30.0 sends the player back to 29.
            if (player.getLocation().getBlockZ() >= norden) {
                player.teleport(tplocmax);
                player.sendMessage(warning);
                player.playSound(player.getLocation(), sound, 1, 0.8F);
            }
            if (player.getLocation().getBlockZ() <= sueden) {
                player.teleport(tplocmin);
                player.sendMessage(warning);
                player.playSound(player.getLocation(), sound, 1, 0.8F);
            }

        }
    }

}
