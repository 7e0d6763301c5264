// Stand-in for Bukkit's BukkitRunnable, which is its own task here.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {

    private long wait;
    private long period;
    private boolean cancelled;

    public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
        wait = delay;
        this.period = Math.max(1, period);
        plugin.getServer().schedule(this);
        return this;
    }

    public boolean tick() {
        if (!cancelled && --wait <= 0) {
            wait = period;
            run();
        }
        return !cancelled;
    }

    @Override
    public void cancel() {
        // Works even before scheduling, unlike Bukkit's, which throws IllegalStateException then.
        cancelled = true;
    }
}
