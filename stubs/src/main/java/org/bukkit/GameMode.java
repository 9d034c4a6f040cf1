// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
