/*
 * Builds a new sidebar scoreboard for the DeathRun mode on every call, with fixed ranking
 * placeholder rows and one row showing the time left, read from DeathRunRun's h, m and s fields.
 */
package de.obrarex.chplugin.util;

import de.obrarex.chplugin.deathRun.DeathRunRun;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardDeathRun {


    public static Scoreboard getBaseScoreboard(Player player) {

        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();


        Objective obj = scoreboard.registerNewObjective("info", "info", "§c§lDeath§7§lRun§7");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        // Sidebar rows sort by score with the highest at the top, so 12 down to 0 fixes the order;
        // entries are keyed by their text, which is why the separator rows differ in dash count.
        obj.getScore("§7-----").setScore(12);

        obj.getScore("§6Eins").setScore(11);
        obj.getScore("§6#1").setScore(10);

        obj.getScore("§eZweiter").setScore(9);
        obj.getScore("§e#2").setScore(8);

        obj.getScore("§7Dritter").setScore(7);
        obj.getScore("§7#3").setScore(6);

        obj.getScore("§7----").setScore(5);
        obj.getScore("§bZeit übrig§7:").setScore(4);
        // The time text is a snapshot taken when the board is built and does not change when those
        // fields do.
        obj.getScore("§b" + DeathRunRun.h + "§7:§b" + DeathRunRun.m + "§7:§b" + DeathRunRun.s).setScore(3);
        obj.getScore("§7---").setScore(2);
        obj.getScore("§7hosted by §eSampleHost").setScore(1);
        obj.getScore("§0 ").setScore(0);


        return scoreboard;
    }
}
