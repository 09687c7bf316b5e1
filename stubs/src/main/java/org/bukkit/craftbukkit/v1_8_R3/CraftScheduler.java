// Stand-in for the Minecraft server's scheduler: repeating tasks run as the console's "tick N"
// lets server ticks pass; an asynchronous task runs on a thread of its own, waited for.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, delay, period, false));
        return tasks.size();
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        Task scheduled = new Task(task, delay, period, true);
        tasks.add(scheduled);
        return scheduled;
    }

    void tick(long ticks) throws InterruptedException {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.nextRun <= currentTick) {
                    task.nextRun += Math.max(1, task.period);
                    task.run();
                }
            }
        }
    }

    void cancelTasks() {
        tasks.clear();
    }

    private class Task implements BukkitTask {

        private final Runnable runnable;
        private final long period;
        private final boolean async;
        private long nextRun;

        Task(Runnable runnable, long delay, long period, boolean async) {
            this.runnable = runnable;
            this.period = period;
            this.async = async;
            this.nextRun = currentTick + Math.max(1, delay);
        }

        void run() throws InterruptedException {
            if (async) {
                Thread thread = new Thread(runnable, "Craft Scheduler Thread");
                thread.start();
                // Waits for the task to end, so it finishes within the tick, whereas on the server
                // an asynchronous task runs alongside and the main thread does not wait.
                thread.join();
            } else {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    System.out.println("Task generated an exception: " + e);
                }
            }
        }
    }
}
