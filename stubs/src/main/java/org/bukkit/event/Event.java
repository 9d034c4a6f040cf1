// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
