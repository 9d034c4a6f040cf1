// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();

    PluginDescriptionFile getDescription();

    String getName();

    boolean isEnabled();

    File getDataFolder();
}
