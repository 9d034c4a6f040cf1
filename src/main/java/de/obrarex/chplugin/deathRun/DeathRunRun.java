/*
 * Repeating task that drives the DeathRun clock. While CHon.deathrun and start are set and someone
 * is online, each run steps down either the start countdown sh:sm:ss or, once playgame is set, the
 * play clock h:m:s. When the start countdown reaches zero, it sets playgame, widens the border,
 * heals everyone and prepares non-spectators. When the play clock reaches zero, it calls stopGame.
 * Other runs refresh each player's action bar, and during play also their recorded distance and
 * scoreboard.
 */
package de.obrarex.chplugin.deathRun;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.ch.CHon;
import de.obrarex.chplugin.util.ScoreboardDeathRun;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class DeathRunRun extends BukkitRunnable {

    /**
     * Play clock, 2:0:0 by default, set through setPlayTime.
     */
    public static int h = 2, m = 0, s = 0; //stunden, minuten, sekunden
    /**
     * Start countdown, 0:2:0 by default, set through setStartTime.
     */
    public static int sh = 0, sm = 2, ss = 0;

    @Override
    public void run() {

        /*
            DeathRun Timer
         */
        // One step a run, whatever the number of players; with no player online nothing counts.
        if (!CHon.deathrun || !DeathRunBuilder.start || Bukkit.getOnlinePlayers().isEmpty()) {
            return;
        }

        /*
            Wenn Zeit = 0 dann ist die Spielzeit abgelaufen
         */
        if (DeathRunBuilder.playgame) {

            // The zero test comes before the decrement, so the game ends on the run after the
            // clock reaches 0:0:0.
            if(s == 0 && m == 0 && h == 0){
                DeathRunBuilder.stopGame();
                return;
            }

            /*
                Zeittimer reduzieren
            */
            if (s != 0) {
                // Borrows like a clock: 1:0:0 becomes 0:59:59 in one step, and 0:1:0 becomes
                // 0:0:59.
                s--;
            } else if (m != 0) {
                m--;
                s = 59;
            } else {
                h--;
                m = 59;
                s = 59;
            }

        } else {
            if (ss == 0 && sm == 0 && sh == 0) {
                    DeathRunBuilder.playgame = true;
                    // The early return above guarantees that at least one player is online, so
                    // next() has an element.
                    World world = Bukkit.getOnlinePlayers().iterator().next().getWorld();
                    WorldBorder worldBorder = world.getWorldBorder();
                    // Widens the border of the first online player's world to 60,000,000 blocks
                    // over 60 seconds.
                    worldBorder.setSize(60000000, 60);
                        for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
                        player1.setHealth(20);
                        player1.setFoodLevel(20);
                        player1.sendMessage(CHPlugin.prefix + "§a§lDu wurdest geheilt!");
                        player1.sendMessage("§b§lLaufe in richtung Osten§7!");
                            // Everyone is healed and fed, but spectators keep their mode and
                            // inventory.
                            if (!(player1.getGameMode() == GameMode.SPECTATOR)) {
                                player1.getInventory().clear();
                                player1.setGameMode(GameMode.SURVIVAL);
                            }
                    }
                    // The run that begins the game shows nothing more.
                    return;
            }else {
                // The transition depends on sh, sm and ss, not on starttime.
                DeathRunBuilder.starttime--;
                /*
                Zeittimer reduzieren
            */
                if (ss != 0) {
                    ss--;
                } else if (sm != 0) {
                    sm--;
                    ss = 59;
                } else {
                    sh--;
                    sm = 59;
                    ss = 59;
                }
            }
        }

        for (Player player : Bukkit.getOnlinePlayers()) {

            if (DeathRunBuilder.playgame) {

                /*
                    WEITE
                 */
                DeathRunBuilder.updateWeite(player);

                // At or west of X 0 the bar points east; past that it shows the block X as the
                // distance.
                if(player.getLocation().getBlockX() <= 0) {
                    player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent("§7Distance§7:§6 §c§l-> Osten"));
                } else {
                    player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent("§7Distance §7->§6 " + player.getLocation().getBlockX()));
                }

                player.setScoreboard(ScoreboardDeathRun.getBaseScoreboard(player));

            } else {
                // Parts are printed without padding, for example 0:1:5.
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent("§c§lDeathRun startet in§7:§6§l " + sh + ":" + sm + ":" + ss));
            }
        }
    }
}
