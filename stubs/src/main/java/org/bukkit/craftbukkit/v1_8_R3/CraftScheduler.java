// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Tasks run only when ticks pass, due ones in id order; a delay of 0 runs at the next tick. */
public class CraftScheduler implements BukkitScheduler {
    private final CraftServer server;
    private final List<Task> tasks = new ArrayList<Task>();
    private int nextId = 1;
    private long currentTick;

    public CraftScheduler(CraftServer server) {
        this.server = server;
    }

    private final class Task implements BukkitTask {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long due;
        boolean cancelled;

        Task(Plugin plugin, Runnable runnable, long delay, long period) {
            this.id = nextId++;
            this.plugin = plugin;
            this.runnable = runnable;
            this.period = period;
            this.due = currentTick + Math.max(1, delay);
        }

        public int getTaskId() {
            return id;
        }

        public void cancel() {
            cancelTask(id);
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    private Task add(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(plugin, runnable, delay, period);
        tasks.add(task);
        return task;
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, Math.max(1, period));
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    public void cancelTask(int taskId) {
        for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
            Task task = it.next();
            if (task.id == taskId) {
                task.cancelled = true;
                it.remove();
            }
        }
    }

    public void cancelTasks(Plugin plugin) {
        for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
            Task task = it.next();
            if (task.plugin == plugin) {
                task.cancelled = true;
                it.remove();
            }
        }
    }

    /** Runs the tasks due at the next tick. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<Task>(tasks)) {
            if (task.cancelled || task.due > currentTick) {
                continue;
            }
            try {
                // Errors other than LinkageError, such as StackOverflowError, escape this loop and
                // end the tick early, whereas Bukkit's scheduler catches any Throwable from a task
                // and logs it.
                task.runnable.run();
            } catch (Exception | LinkageError e) {
                server.printError("task " + task.id + " of " + task.plugin.getName(), e);
            }
            if (task.period < 0) {
                task.cancel();
            } else {
                task.due = currentTick + task.period;
            }
        }
    }
}
