// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ENDER_DRAGON, ZOMBIE, DROPPED_ITEM
}
