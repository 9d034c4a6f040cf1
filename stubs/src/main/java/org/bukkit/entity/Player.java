// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.scoreboard.Scoreboard;

import standin.Host;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final Spigot spigot = new Spigot();
    private String displayName;
    private final boolean op;
    private boolean sneaking;
    private boolean online = true;
    private final int ping;

    public Player(String name, boolean op, int ping, Location location) {
        super(EntityType.PLAYER, offlineUUID(name), location);
        this.name = name;
        this.displayName = name;
        this.op = op;
        this.ping = ping;
    }

    /** The UUID a server in offline mode gives this name. */
    public static UUID offlineUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override public String getName() { return name; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    @Override public boolean isOp() { return op; }
    public int getPing() { return ping; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    @Override public boolean isOnline() { return online; }
    public void setOnline(boolean online) { this.online = online; }
    @Override public Player getPlayer() { return online ? this : null; }

    /** Grants a permission, as a permissions plug-in would. */
    public void grant(String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(String permission) {
        // An op passes every check here, where in Bukkit an op still lacks permissions whose
        // default is false.
        return permissions.contains(permission) || op;
    }

    @Override
    public void sendMessage(String message) {
        Host.show("[" + name + "] " + message);
    }

    public void kickPlayer(String reason) {
        Host.show("[" + name + " kicked] " + reason);
        ((Host) org.bukkit.Bukkit.getServer()).leave(this);
    }

    @Override
    public InventoryView openInventory(Inventory top) {
        InventoryView view = super.openInventory(top);
        Host.show("[" + name + " opens] " + top.getTitle());
        for (int slot = 0; slot < top.getSize(); slot++) {
            if (top.getItem(slot) != null) {
                Host.show("  " + slot + " " + top.getItem(slot));
            }
        }
        return view;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are ignored, and the sound is only printed.
        Host.show("[" + name + " sound] " + sound);
    }

    public void setScoreboard(Scoreboard scoreboard) {
        Host.show("[" + name + " sidebar] " + scoreboard.sidebar());
    }

    /** 0 is death: the host fires PlayerDeathEvent and respawns the player. */
    @Override
    public void setHealth(double health) {
        super.setHealth(health);
        if (health == 0) {
            ((Host) org.bukkit.Bukkit.getServer()).die(this);
        }
    }

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = BaseComponent.toPlainText(components);
            Host.show("[" + name + (position == ChatMessageType.ACTION_BAR ? " action bar] " : "] ") + text);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OfflinePlayer && getUniqueId().equals(((OfflinePlayer) other).getUniqueId());
    }

    @Override
    public int hashCode() {
        return getUniqueId().hashCode();
    }
}
