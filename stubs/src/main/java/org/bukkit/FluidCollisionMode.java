// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit;

/** Whether a ray trace stops at fluids (lava here). */
public enum FluidCollisionMode {
    NEVER, ALWAYS
}
