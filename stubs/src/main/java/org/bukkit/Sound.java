// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_PLING, ENTITY_ZOMBIE_BREAK_WOODEN_DOOR
}
