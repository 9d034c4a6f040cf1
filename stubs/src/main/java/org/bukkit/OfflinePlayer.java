// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    /** The online player of this UUID, or null. */
    Player getPlayer();

    boolean isOnline();

    /** Puts this player on the server's whitelist, or takes it off, online or offline. */
    default void setWhitelisted(boolean value) {
        if (value) {
            Bukkit.getServer().whitelisted.add(this);
        } else {
            Bukkit.getServer().whitelisted.remove(this);
        }
    }
}
