// Stand-in for org.bukkit.scheduler.BukkitRunnable: a task that the stand-in Server runs as it ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long next, period;

    public void runTaskLater(JavaPlugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }

    /**
     * Unlike Bukkit, this returns no task and never rejects a second scheduling.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        next = Bukkit.getServer().ticks + delay;
        this.period = period;
        Bukkit.getServer().tasks.add(this);
    }

    public void tick(long now) {
        if (now != next) return;
        if (period > 0) next += period;
        else Bukkit.getServer().tasks.remove(this);
        run();
    }
}
