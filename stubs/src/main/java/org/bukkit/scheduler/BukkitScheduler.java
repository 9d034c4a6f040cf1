// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Tasks run only when the server ticks; a delay of 0 means the next tick. */
public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        if (!plugin.isEnabled()) {
            // IllegalStateException here; Bukkit throws IllegalPluginAccessException.
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        BukkitTask scheduled = new BukkitTask(++lastId, plugin, task, currentTick + Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, -1);
    }

    public void cancelTasks(Plugin plugin) {
        tasks.stream().filter(t -> t.getOwner() == plugin).forEach(BukkitTask::cancel);
    }

    /** Used by the host: one server tick. An exception in a task is printed and the tick goes on. */
    public void heartbeat() {
        currentTick++;
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (task.isCancelled() || task.nextRun > currentTick) {
                continue;
            }
            // A period of 0 runs once here; a Bukkit server treats it as 1 and repeats the task
            // every tick.
            if (task.period > 0) {
                task.nextRun += task.period;
            } else {
                task.cancel();
            }
            try {
                task.task.run();
            } catch (Throwable e) {
                System.err.println("Task #" + task.getTaskId() + " for " + task.getOwner().getName() + " generated an exception");
                e.printStackTrace();
            }
        }
        tasks.removeIf(BukkitTask::isCancelled);
    }
}
