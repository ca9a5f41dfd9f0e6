package app.metrics.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs its runnable on the main thread after a delay (period, for schedule() without one);
 * scheduling again while one run is pending changes nothing, and cancel drops the pending run.
 */
public class DelayedTask {
    public final Runnable runnable;
    public final long period;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean scheduled;
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            scheduled = false;
            runnable.run();
        }
    };

    public DelayedTask(Runnable runnable) {
        this(runnable, 0L);
    }

    public DelayedTask(Runnable runnable, long period) {
        this.runnable = runnable;
        this.period = period;
    }

    public void schedule() {
        schedule(period);
    }

    public void schedule(long delayMillis) {
        if (scheduled) {
            return;
        }
        scheduled = true;
        handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        scheduled = false;
        handler.removeCallbacks(task);
    }
}
