package app.json;

import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

/**
 * How a status is polled: the scheduler that runs the delayed polls (null: the shared one), the
 * delay before each next poll, the time after which polling gives up (null: never) and the flag
 * that stops it once set.
 */
public class PollingOptions {
    public final ScheduledExecutorService scheduler;
    public final BackoffPolicy backoff;
    public final Long timeoutMillis;
    public final FlagHolder cancellation;

    public PollingOptions(ScheduledExecutorService scheduler, BackoffPolicy backoff, Long timeoutMillis, FlagHolder cancellation) {
        Intrinsics.checkNotNullParameter(backoff, "backoff");
        this.scheduler = scheduler;
        this.backoff = backoff;
        this.timeoutMillis = timeoutMillis;
        this.cancellation = cancellation;
    }
}
