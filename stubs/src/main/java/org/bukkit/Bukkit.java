// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.profile.PlayerProfile;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() { return server; }
    public static void setServer(Server value) { server = value; }
    public static String getVersion() { return server.getVersion(); }
    public static File getWorldContainer() { return server.getWorldContainer(); }
    public static World getWorld(String name) { return server.getWorld(name); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static Player getPlayer(String name) { return server.getPlayer(name); }
    public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
    public static OfflinePlayer getOfflinePlayer(UUID uuid) { return server.getOfflinePlayer(uuid); }
    public static Set<OfflinePlayer> getWhitelistedPlayers() { return server.getWhitelistedPlayers(); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
    public static PlayerProfile createPlayerProfile(UUID uniqueId, String name) { return server.createPlayerProfile(uniqueId, name); }
    public static Server.Spigot spigot() { return server.spigot(); }
    public static void shutdown() { server.shutdown(); }
    public static void reload() { server.reload(); }
}
