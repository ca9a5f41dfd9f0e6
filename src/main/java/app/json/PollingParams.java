package app.json;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The name the payment session uses for {@link PollingOptions}.
 */
public class PollingParams extends PollingOptions {
    public PollingParams(ScheduledExecutorService scheduler, BackoffPolicy backoff, Long timeoutMillis, FlagHolder cancellation) {
        super(scheduler, backoff, timeoutMillis, cancellation);
    }
}
