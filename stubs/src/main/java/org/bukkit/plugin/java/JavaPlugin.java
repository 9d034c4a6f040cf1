// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

import standin.Host;

public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private boolean enabled;

    /** Only the host creates plug-ins: it hands in the description of the one it is loading. */
    public JavaPlugin() {
        description = Host.loading;
        if (description == null) {
            throw new IllegalStateException("JavaPlugin requires the server to load it");
        }
        description.getCommands().forEach((name, values) -> {
            Object usage = values == null ? null : values.get("usage");
            Object aliases = values == null ? null : values.get("aliases");
            List<String> names = new ArrayList<>();
            if (aliases instanceof List) {
                ((List<?>) aliases).forEach(a -> names.add(String.valueOf(a)));
            } else if (aliases != null) {
                names.add(String.valueOf(aliases));
            }
            PluginCommand command = new PluginCommand(name, usage == null ? "/" + name : String.valueOf(usage), this);
            commands.put(name.toLowerCase(), command);
            names.forEach(alias -> commands.putIfAbsent(alias.toLowerCase(), command));
        });
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** A command of plugin.yml by its name or an alias, else null. */
    public PluginCommand getCommand(String name) {
        // Finds no plugin:command form, which Bukkit's getCommand also accepts.
        return commands.get(name.toLowerCase());
    }

    @Override public Server getServer() { return Bukkit.getServer(); }
    @Override public PluginDescriptionFile getDescription() { return description; }
    @Override public String getName() { return description.getName(); }
    @Override public boolean isEnabled() { return enabled; }
    @Override public File getDataFolder() { return new File("plugins", getName()); }

    /**
     * Public and called by PluginManager here; in Bukkit setEnabled is protected.
     */
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (Plugin plugin : Host.plugins) {
            if (clazz.isInstance(plugin)) {
                return clazz.cast(plugin);
            }
        }
        throw new IllegalStateException(clazz.getName() + " is not loaded");
    }
}
