// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.profile.PlayerProfile;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server's state: worlds, online players, whitelist; the host (standin.Host) drives it. */
public abstract class Server {
    protected final Map<String, World> worlds = new LinkedHashMap<>();
    protected final List<Player> players = new ArrayList<>();
    protected final Map<UUID, String> knownNames = new HashMap<>();
    protected final Set<OfflinePlayer> whitelisted = new HashSet<>();
    protected boolean whitelist;
    private final File worldContainer;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final Messenger messenger = new Messenger();
    private final Spigot spigot = new Spigot();

    protected Server(File worldContainer) {
        this.worldContainer = worldContainer;
    }

    public String getVersion() { return "standin (MC: 1.20.4)"; }
    public File getWorldContainer() { return worldContainer; }
    public World getWorld(String name) { return worlds.get(name); }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
    public Messenger getMessenger() { return messenger; }
    public boolean hasWhitelist() { return whitelist; }
    public void setWhitelist(boolean value) { whitelist = value; }

    /** A copy, so players may be kicked while a caller walks through it. */
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players);
    }

    /** The online player of that name, else the one whose name starts with it, else null. */
    public Player getPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return players.stream().filter(p -> p.getName().toLowerCase().startsWith(name.toLowerCase())).findFirst().orElse(null);
    }

    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        for (Player player : players) {
            if (player.getUniqueId().equals(uuid)) {
                return player;
            }
        }
        return new Offline(knownNames.get(uuid), uuid);
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        UUID uuid = Player.offlineUUID(name);
        knownNames.put(uuid, name);
        return new Offline(name, uuid);
    }

    /** A copy, as a server hands out: changing it changes nothing; OfflinePlayer.setWhitelisted does. */
    public Set<OfflinePlayer> getWhitelistedPlayers() {
        return new HashSet<>(whitelisted);
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

    public PlayerProfile createPlayerProfile(UUID uniqueId, String name) {
        return new PlayerProfile(uniqueId, name);
    }

    public abstract void shutdown();

    public abstract void reload();

    protected abstract void restart();

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {
        public void restart() {
            Server.this.restart();
        }
    }

    private final class Offline implements OfflinePlayer {
        private final String name;
        private final UUID uuid;

        Offline(String name, UUID uuid) {
            this.name = name;
            this.uuid = uuid;
        }

        @Override public String getName() { return name; }
        @Override public UUID getUniqueId() { return uuid; }
        @Override public Player getPlayer() { return players.stream().filter(p -> p.getUniqueId().equals(uuid)).findFirst().orElse(null); }
        @Override public boolean isOnline() { return getPlayer() != null; }

        @Override
        public boolean equals(Object other) {
            return other instanceof OfflinePlayer && uuid.equals(((OfflinePlayer) other).getUniqueId());
        }

        @Override
        public int hashCode() {
            return uuid.hashCode();
        }
    }
}
