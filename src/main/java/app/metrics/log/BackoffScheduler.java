/*
 * Schedules a wrapped task with a growing delay: each non-retry call runs it after the current
 * delay and then raises that delay by 10%, while a retry call resets the delay and runs it after
 * the short retry delay.
 */
package app.metrics.log;

import app.metrics.util.DelayedTask;

import java.util.concurrent.TimeUnit;

public class BackoffScheduler extends DelayedTask {
    public static final long initialDelay = TimeUnit.SECONDS.toMillis(15);
    public static final long maxDelay = TimeUnit.MINUTES.toMillis(10);
    public static final long retryDelay = TimeUnit.SECONDS.toMillis(3);
    public static final long resetDelay = TimeUnit.SECONDS.toMillis(15);
    /**
     * Starts at resetDelay, so the first non-retry call waits 15 s, the next 16.5 s, then 18.15 s,
     * and so on up to 600,000 ms.
     */
    public long currentDelay = resetDelay;

    public BackoffScheduler(Runnable runnable) {
        super(runnable);
    }

    public void backoff(boolean isRetry) {
        long j = 0L;
        if (!isRetry) {
            // Scheduled with the old value, so the increase below only affects the next call.
            schedule(this.currentDelay);
            // Grow the delay by 10%, capped at maxDelay (also on overflow).
            long j2 = (long) (((double) this.currentDelay) * 1.1d);
            if (j2 >= 0) {
                j = maxDelay;
                if (j2 <= j) {
                    j = j2;
                }
                this.currentDelay = j;
                return;
            }
            this.currentDelay = maxDelay;
            return;
        }
        // After a reset, the next non-retry call starts again from 15 s.
        this.currentDelay = resetDelay;
        schedule(retryDelay);
    }

    public void stop() {
        cancel();
    }

    /** A healthy server resets the delay and retries soon; otherwise the delay grows. */
    public void uploadFinished(boolean serverHealthy) {
        backoff(serverHealthy);
    }
}
