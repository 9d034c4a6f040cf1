// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import standin.Host;

/** Hands each event to every registered handler whose parameter type it is an instance of. */
public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<>(); // plugin, listener, method

    /**
     * Accepts listeners of a disabled plug-in and ignores priority and ignoreCancelled, so
     * handlers run in registration order and also see cancelled events; Bukkit throws
     * IllegalPluginAccessException for a disabled plug-in and honours both.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(List.of(listener.getClass().getMethods()));
        methods.addAll(List.of(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Object[] {plugin, listener, method});
            }
        }
    }

    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[2];
            if (method.getParameterTypes()[0].isInstance(event) && ((Plugin) handler[0]).isEnabled()) {
                try {
                    method.invoke(Modifier.isStatic(method.getModifiers()) ? null : handler[1], event);
                } catch (ReflectiveOperationException e) {
                    System.err.println("Could not pass event " + event.getEventName() + " to " + ((Plugin) handler[0]).getName());
                    (e.getCause() != null ? e.getCause() : e).printStackTrace();
                }
            }
        }
    }

    public Plugin getPlugin(String name) {
        return Host.plugins.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    public void enablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(true);
        }
    }

    /** Calls onDisable, then cancels the plug-in's tasks and drops its listeners. */
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
            Bukkit.getScheduler().cancelTasks(plugin);
            handlers.removeIf(h -> h[0] == plugin);
        }
    }
}
